/*
 * Centered dialog that shows the dialog_invite_code layout and closes when its dismiss view is
 * tapped. onCreate inflates the layout, makes this dialog the view's click listener and sets the
 * window to five sixths of the screen width; onClick only dismisses.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belteno.android.app.R;

public class InviteCodeDialog extends Dialog implements android.content.DialogInterface, View.OnClickListener {
    public InviteCodeDialog(@NonNull Context context) {
        super(context, R.style.dialog_select_gender);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_invite_code, null);
        TextView dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(this);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // Integer division comes first: a 720-pixel-wide screen gives 720 / 6 * 5 = 600.
        params.width = screenWidth / 6 * 5;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // Only the dismiss view has this listener, so any click that arrives here closes the
        // dialog.
        dismiss();
    }
}

/*
 * Centered dialog with two buttons: rtv_makeSure just closes it, while rtv_goJoin calls the
 * supplied Action1 with 1 and then closes it. The window size, dimming and transparent background
 * are set in onCreate, after the layout is in place and before the buttons get their listeners.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;

import rx.functions.Action1;

public class NotBlackCardDialog extends Dialog implements View.OnClickListener {

    private RadiusTextView rtv_makeSure;
    private RadiusTextView rtv_goJoin;
    /**
     * Called without a null check, so callers must pass a non-null action.
     */
    private Action1<Integer> action1;

    public NotBlackCardDialog(@NonNull Context context, Action1<Integer> action1) {
        super(context, R.style.CenterDialog);
        this.action1 = action1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_black_card);
        initViews();
    }

    private void initViews() {
        // Touching outside cancels the dialog without calling the action.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lpWindow = window.getAttributes();
        lpWindow.dimAmount = 0.6f;
        lpWindow.gravity = Gravity.CENTER;
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lpWindow);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Overrides the MATCH_PARENT width with 70 percent of the display width, truncated to int:
        // a 1080 px display gives 756 px.
        getWindow().setLayout((int) (dm.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rtv_makeSure = (RadiusTextView) findViewById(R.id.rtv_makeSure);
        rtv_goJoin = (RadiusTextView) findViewById(R.id.rtv_goJoin);
        rtv_makeSure.setOnClickListener(this);
        rtv_goJoin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rtv_makeSure) {
            dismiss();
        } else if (view.getId() == R.id.rtv_goJoin) {
            // The action runs before dismiss, so the dialog is still showing while it executes.
            action1.call(1);
            dismiss();
        }
    }
}

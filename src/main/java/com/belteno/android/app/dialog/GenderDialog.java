/*
 * Bottom-anchored dialog offering two gender choices and a cancel button, reporting each tap to an
 * OnHeadpicSelectHandler supplied at construction. onCreate inflates the layout, makes this dialog
 * the click listener of all three views, then sizes and positions the window. onClick maps the
 * tapped view's id to one handler method. Nothing here dismisses the dialog, so the handler
 * decides whether it closes.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewLine;

public class GenderDialog extends Dialog implements android.content.DialogInterface, View.OnClickListener{
    Context context;
    OnHeadpicSelectHandler handler;

    public GenderDialog(Context context, OnHeadpicSelectHandler handler) {
        // Uses the dialog_select_gender theme; the other constructor lets callers pass a different
        // theme.
        super(context, R.style.dialog_select_gender);
        this.context=context;
        this.handler=handler;
    }

    public GenderDialog(Context context,int themeResId,OnHeadpicSelectHandler handler) {
        super(context, themeResId);
        this.context=context;
        this.handler=handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_gender,null);
        TextViewLine male=view.findViewById(R.id.male);
        TextView female=view.findViewById(R.id.female);
        RadiusTextView cancel=view.findViewById(R.id.cancel);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        cancel.setOnClickListener(this);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity  = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
        // Division runs before multiplication, so the width is five sixths of the screen, rounded
        // down in steps of six pixels: 1080 gives 180 * 5 = 900, and 1085 also gives 900.
        params.width = screenWidth /6 * 5;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // With no handler every tap is ignored, including cancel, so the dialog stays open.
        if (handler==null) return;
        switch (v.getId()){
            case R.id.male:
                handler.SetBoy();
                break;
            case R.id.female:
                handler.SetGirl();
                break;
            case R.id.cancel:
                handler.Cancel();
                break;
        }
    }

    public interface OnHeadpicSelectHandler {
        void SetBoy();//男
        void SetGirl();//女
        void Cancel();//取消
    }
}

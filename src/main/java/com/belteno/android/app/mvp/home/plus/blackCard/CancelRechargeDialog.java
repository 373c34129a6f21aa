/*
 * Centered dialog with confirm and cancel buttons. Confirm passes 1 to the supplied callback and
 * then dismisses, while cancel or a touch outside dismisses without calling it. The layout and
 * listeners are set up in onCreate, which Dialog runs when the dialog is first shown.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteno.android.app.R;

import rx.functions.Action1;

public class CancelRechargeDialog extends Dialog implements View.OnClickListener{
    private TextView tv_makeSure;
    private TextView tv_cancel;
    /**
     * Called only from the confirm button, and only ever with 1.
     */
    private Action1<Integer> action1;



    public CancelRechargeDialog(@NonNull Context context, Action1<Integer> action1) {
        super(context, R.style.CenterDialog);

        this.action1 = action1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_recharge);
        initViews();

    }
    private void initViews() {
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dims the screen behind the dialog to 60% darkness.
        lp.dimAmount = 0.6f;    //黑暗度
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to 70% of the screen width, overriding the MATCH_PARENT set above. For
        // example, a 1080 px wide screen gives 756 px.
        getWindow().setLayout((int) (dm.widthPixels * 0.7), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_makeSure = (TextView) findViewById(R.id.tv_makeSure);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_makeSure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_makeSure){
            // The callback runs before dismiss, so it sees the dialog still showing.
            action1.call(1);
            this.dismiss();
        }else if (v.getId()==R.id.tv_cancel){
            this.dismiss();
        }


    }
}

/*
 * Shows a centered dialog five-sixths of the screen wide with ok and cancel buttons from
 * dialog_cancel. Each press goes to OnSelectHandler.onSure or onCancel. Neither press closes the
 * dialog here, so the handler must dismiss it, and a null handler makes both presses no-ops.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.belteno.android.app.R;

public class OrderCancelDialog extends Dialog implements android.view.View.OnClickListener {

	Context context;
    OnSelectHandler handler;

    public OrderCancelDialog(Context context, OnSelectHandler handler){
        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.handler = handler;
    }

    /**
     * Same as the two-argument constructor, except the caller picks the dialog style.
     */
    public OrderCancelDialog(Context context, int theme, OnSelectHandler handler){
        super(context, theme);
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setCancelable(false);

        View v = getLayoutInflater().inflate(R.layout.dialog_cancel, null);
        Button ok = (Button)v.findViewById(R.id.ok);
        Button cancel = (Button)v.findViewById(R.id.cancel);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        setContentView(v);
        // Coming after setCancelable(false), this makes the dialog cancelable again. An outside
        // touch then closes it without onCancel running.
        setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Five-sixths of the width, rounded down through integer division. Both 1080 and 1081
        // pixels give 1080 / 6 = 180 (or 1081 / 6 = 180), then 180 * 5 = 900.
        lp.width = windowWidth / 6 * 5;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v){
        if(handler != null){
            switch (v.getId()){
                case R.id.ok:
                    handler.onSure();
                    break;

                case R.id.cancel:
                    handler.onCancel();
                    break;
            }
        }
    }

    /**
     * Distinct from LoginDialog.OnSelectHandler; implementers must provide both onSure and
     * onCancel.
     */
    public interface OnSelectHandler{

        public void onSure();

        public void onCancel();

    }
}

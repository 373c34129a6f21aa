/*
 * Shows a centered dialog five-sixths of the screen wide with a single button that reports onLogin
 * to the handler. The dialog does not dismiss itself on that press, and with a null handler the
 * press is ignored.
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

public class LoginDialog extends Dialog implements android.view.View.OnClickListener{

    Context context;
    OnSelectHandler handler;

    public LoginDialog(Context context, OnSelectHandler handler){
        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.handler = handler;
    }

    public LoginDialog(Context context, int theme, OnSelectHandler handler){
        super(context, theme);
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setCancelable(false);

        View v = getLayoutInflater().inflate(R.layout.dialog_login, null);
        Button login = (Button) v.findViewById(R.id.ok);
        login.setOnClickListener(this);

        setContentView(v);
        // Following setCancelable(false), this makes the dialog cancelable again. An outside touch
        // closes it without onLogin being called.
        setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Division happens first: 1080 / 6 = 180, then 180 * 5 = 900 pixels. For widths not
        // divisible by 6, the remainder is dropped before the multiply.
        lp.width = windowWidth / 6 * 5;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v){
        if(handler != null){
            // Only R.id.ok has this listener, so no other id reaches the switch.
            switch (v.getId()){
                case R.id.ok:
                   handler.onLogin();
                    break;
            }
        }
    }

    public interface OnSelectHandler{

        public void onLogin();

    }
}

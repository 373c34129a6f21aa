/*
 * Centered dialog for a missing payment password, with cancel and confirm buttons that are each
 * forwarded to an onMenuClickListener given at construction. onCreate sets the layout, looks up
 * both views, attaches the listeners, then sizes the window relative to the screen. Neither click
 * dismisses the dialog; that is left to the listener.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.belteno.android.app.R;

/**
 * Describe:支付密码缺失弹框
 *
 */

public class NonePassWordDialog extends Dialog{

    @BindView(R.id.cancel)
    TextView cancelView;

    @BindView(R.id.ok)
    TextView okView;

    private onMenuClickListener menuClickListener;





    public NonePassWordDialog(@NonNull Context context, onMenuClickListener listener) {
        super(context,  R.style.dialog_select_gender);
        // Both click handlers call the listener without a null check, so it must be non-null.
        this.menuClickListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_none_pwd);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClickListener.onCancel();

            }
        });

        okView = findViewById(R.id.ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClickListener.onSet();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The casts truncate: a 1920 by 1080 screen gives a height of 768 and a width of 864
        // pixels.
        params.height = (int) (screenHeight * 0.4);
        params.gravity = Gravity.CENTER;
        params.width = (int) (screenWidth * 0.8);
        this.getWindow().setAttributes(params);
    }


    public interface onMenuClickListener {
        void onSet();
        void onCancel();
    }

}

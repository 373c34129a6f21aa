/*
 * Non-cancelable loading indicator hosted in a DialogFragment: a spinner above a loading text on a
 * translucent dark panel, built in code without a layout file. onCreateDialog builds the view and
 * blocks the back key. onStart runs once the dialog exists and turns off the dimming behind its
 * window.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 *
 * 加载数据进度框
 */

public class LoaddingDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());

        linearLayout.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, not density-independent units.
        linearLayout.setPadding(40, 25, 40, 25);
        // The colour is in #AARRGGBB form: black with partial alpha, so the panel is see-through.
        linearLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(getContext());
        TextView tipTextView = new TextView(getContext());//提示文字

        tipTextView.setText("载入中...");//载入文字
        tipTextView.setTextSize(15f);

        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.addView(progressBar);//progressBar加到linearlayout中
        linearLayout.addView(tipTextView);//提示文字加到linearlayout中

        dialog.setContentView(linearLayout);
        dialog.setCancelable(false);//不可以用"返回键"取消
        dialog.setCanceledOnTouchOutside(false);//点击外面区域不会让dialog消失


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back-key events so they never reach the dialog's default
                // handling; any other key returns false and is handled normally.
                if(keyCode== KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        // A transparent window background leaves only the translucent panel visible instead of the
        // window's own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }
}

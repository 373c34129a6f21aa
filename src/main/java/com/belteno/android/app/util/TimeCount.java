/*
 * Drives the resend countdown on a verification-code TextView. Each tick shows the seconds left in
 * a "重发(n)" label and blocks clicks. When it finishes, it restores the request label, clickability
 * and the app's main text color.
 */
package com.belteno.android.app.util;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseApplication;

public class TimeCount extends CountDownTimer {
    private TextView view;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        // Whole seconds come from integer division, so 59,400 ms shows 59.
        view.setText("重发(" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        view.setText("获取验证码");
        view.setClickable(true);
        view.setEnabled(true);
        // Resolves the color through the application context rather than the view's own context.
        view.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.appMainColor));
    }
}

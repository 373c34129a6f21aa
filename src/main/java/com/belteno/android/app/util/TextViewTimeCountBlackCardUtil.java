/*
 * Counts down on a TextView used for the invitation-code check, showing minutes and seconds while
 * it runs and restoring the clickable label when it ends. The view is held through a weak
 * reference, so a timer that outlives its screen does not keep the view in memory.
 */
package com.belteno.android.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class TextViewTimeCountBlackCardUtil extends CountDownTimer {
    /**
     * Every callback that finds this reference cleared returns without doing anything.
     */
    private WeakReference<TextView> weakText;
    private long millisInFuture;

    public TextViewTimeCountBlackCardUtil(long millisInFuture, long countDownInterval, TextView weakText) {
        super(millisInFuture, countDownInterval);
        this.weakText = new WeakReference<>(weakText);
        this.millisInFuture = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = weakText.get();
        if (textView == null) {
            return;
        }
        textView.setClickable(false);
        // Integer division drops the partial second, so 59,999 ms becomes 59 and shows "00分59秒".
        textView.setText(getStringTime(millisUntilFinished / 1000));

    }

    @Override
    public void onFinish() {
        TextView textView = weakText.get();
        if (textView == null) {
            return;
        }
        textView.setText("验证邀请码");
        textView.setClickable(true);
        textView.setEnabled(true);
    }

    private String getStringTime(long time) {
        // Hours are dropped, so 3,725 s also shows "02分05秒".
        long minute = time % (3600) / 60;
        long second = time % 60;
        String stringTime = String.format(Locale.CHINA, "%02d分%02d秒",
                minute, second);
        return stringTime;
    }
}

/*
 * Runs a payment countdown on a TextView. When the countdown expires it posts a TimeDownEvent on
 * the default bus, then marks the order as cancelled on screen. Subscribers to that event can
 * react to the expiry without holding a reference to this timer.
 */
package com.belteno.android.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.belteno.android.app.bus.TimeDownEvent;
import com.mcxiaoke.bus.Bus;

import java.util.Locale;

public class TextViewTimeCountUtil extends CountDownTimer {
    /**
     * Held as a plain strong reference, so the timer keeps the view alive until it is cancelled or
     * finishes.
     */
    private TextView weakText;
    private long millisInFuture;

    public TextViewTimeCountUtil(long millisInFuture, long countDownInterval, TextView weakText) {
        super(millisInFuture, countDownInterval);
        this.weakText = weakText;
        this.millisInFuture = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        weakText.setClickable(false);
        // Seconds are truncated before formatting, so 61,500 ms shows "支付倒计时01:01".
        weakText.setText("支付倒计时"+getStringTime(millisUntilFinished / 1000));

    }

    @Override
    public void onFinish() {
        // The event is built with no arguments and posted before the view is updated.
        Bus.getDefault().post(new TimeDownEvent());
        weakText.setText("订单取消");
        weakText.setClickable(true);
        weakText.setEnabled(true);
    }

    /**
     * 将秒数格式化为 分:秒
     * @param time 秒数
     * @return 格式化后的时间
     */
    private String getStringTime(long time) {
        // Hours are dropped: 3,725 s gives 2 minutes and shows "02:05".
        long minute = time % (3600) / 60;
        long second = time % 60;
        String stringTime = String.format(Locale.CHINA, "%02d:%02d",
                minute, second);
        return stringTime;
    }

}

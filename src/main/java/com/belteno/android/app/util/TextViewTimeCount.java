/*
 * Shows an order's remaining time as mm:ss on a TextView and keeps the view unclickable while the
 * timer ticks. When the timer ends it shows a timeout message and makes the view clickable again.
 */
package com.belteno.android.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TextViewTimeCount extends CountDownTimer {
    private TextView tv;
    private long millisInFuture;


    public TextViewTimeCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        this.millisInFuture = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);


        // The remaining milliseconds are formatted as a date in UTC so that no time-zone offset
        // shifts the minutes: 125,000 ms gives "02:05". Times of an hour or more wrap around,
        // because the pattern has no hour field.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(new Date(millisUntilFinished));
        tv.setText(time);

    }

    @Override
    public void onFinish() {
        tv.setText("订单超时");
        // setEnabled(true) also undoes any disabling the caller applied before starting the timer.
        tv.setClickable(true);
        tv.setEnabled(true);
    }

    private String getStringTime(long time) {
        long minute = time % (3600) / 60;
        long second = time % 60;
        String stringTime = String.format(Locale.CHINA, "%02d分%02d秒",
                minute, second);
        return stringTime;
    }
}

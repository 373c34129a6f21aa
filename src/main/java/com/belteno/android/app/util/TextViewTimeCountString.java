/*
 * Shows a mm:ss order countdown with a caller-given prefix in front of each reading. The TextView
 * stays unclickable while the timer ticks; at the end it shows a timeout message and becomes
 * clickable and enabled again.
 */
package com.belteno.android.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TextViewTimeCountString extends CountDownTimer {
    private TextView tv;
    private long millisInFuture;
    /**
     * Prefix placed before every formatted time; it is not shown once the timer finishes.
     */
    private String key;


    public TextViewTimeCountString(String key, long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        this.key = key;
        this.millisInFuture = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);


        // Formatting in UTC keeps any zone offset out of the minutes, so a key of "Left " with
        // 90,000 ms remaining shows "Left 01:30".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(new Date(millisUntilFinished));
        tv.setText(key + time);

    }

    @Override
    public void onFinish() {
        tv.setText("订单超时");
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

/*
 * Counts down on a TextView, showing a styled "count plus retry" label on every tick and turning
 * the view back into a clickable, enabled prompt in the main color when time runs out. onTick
 * turns off clicks and rebuilds the text on each interval through stringBuilder, and onFinish
 * undoes that state.
 */
package com.belteno.android.app.util;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseApplication;
import com.tortenix.spanbuilder.Spans;

public class TimeCountDown extends CountDownTimer {
    private TextView view;
    private String content;
    public TimeCountDown(long millisInFuture, long countDownInterval,TextView textView,String content) {
        super(millisInFuture, countDownInterval);
        this.view = textView;
        this.content = content;
    }


    @Override
    public void onTick(long l) {
        view.setClickable(false);
        // Remaining milliseconds are cut to whole seconds, so 59,400 ms left shows 59 and the last
        // tick before finishing can show 0.
        view.setText(stringBuilder(content,l/1000,"秒后重新获取"));

    }

    @Override
    public void onFinish() {
        view.setText("点击获取验证码");
        view.setClickable(true);
        view.setEnabled(true);
        view.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.appMainColor));

    }

    /**
     * Builds three spans, all at size 14: the prefix and suffix in goods_text_color, with the
     * count between them in appMainColor.
     */
    private Spannable stringBuilder(String s, long count, String s1){
        return Spans.builder().text(s,14, BaseApplication.getInstance().getResources().getColor(R.color.goods_text_color)).text(count+"", 14, BaseApplication.getInstance().getResources().getColor(R.color.appMainColor)).text(s1, 14, BaseApplication.getInstance().getResources().getColor(R.color.goods_text_color)).build();
    }
}

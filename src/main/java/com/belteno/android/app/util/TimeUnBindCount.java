/*
 * Counts a duration in seconds down on a TextView as "days, hours, minutes, seconds" text and ends
 * on an unbind label. The constructor splits the duration into unit fields through initData.
 * startCount runs a Timer task once a second that posts a message to the Handler, and the Handler
 * calls getCurDuration and sets the returned text. The four NotAlready flags mark which units can
 * still be borrowed from. Once secondNotAlready clears, the task cancels itself, and cancel stops
 * the timer and drops queued messages.
 */
package com.belteno.android.app.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.belteno.android.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUnBindCount {
    private long day = 0; // 天
    private long hour = 0;
    private long minute = 0;
    private long second = 0;
    // 天
    private boolean dayNotAlready = false;
    // 时
    private boolean hourNotAlready = false;
    // 分
    private boolean minuteNotAlready = false;
    // 秒
    private boolean secondNotAlready = false;
    private TextView textView;
    private Timer timer;

    /**
     * The duration is taken as seconds and split right away, so startCount can follow directly.
     */
    public TimeUnBindCount(long duration, TextView textView){
       this.textView =textView;
        initData(duration);
    }

    public void startCount(){
        // The first run is at delay 0, so the display drops one second as soon as counting starts.
        // The task cancels itself once secondNotAlready turns false, or cancel stops it.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (secondNotAlready) {
                    handler.sendEmptyMessage(0);
                } else {
                    cancel();
                    return;
                }
            }
        }, 0, 1000);
    }

    /**
     * Stops the count and drops a tick on its way, so a closed screen lets go of the TextView.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Made with no Looper argument, so it handles messages on the thread that built this object,
     * and each text update runs there rather than on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            textView.setText(getCurDuration());
        }
    };

    /**
     * Splits seconds into larger units one step at a time, for example 90061 gives minute 1501 and
     * second 1, then hour 25 and minute 1, then day 1 and hour 1. A duration of 0 or less leaves
     * every field zero and every flag false, so the first timer run cancels without updating the
     * text.
     */
    private void initData(long duration) {
        // 重置数据
        resetData();
        // Each flag is set only when its unit was reached, and these flags decide below whether a
        // zero unit can borrow from the next one.
        if (duration > 0) {
            this.secondNotAlready = true;
            this.second = duration;
            if (this.second >= 60) {
                // 如果>=1分钟
                this.minuteNotAlready = true;
                this.minute = this.second / 60l;
                this.second = this.second % 60l;
                if (this.minute >= 60) {
                    // 如果>=1小时
                    this.hourNotAlready = true;
                    this.hour = this.minute / 60;
                    this.minute = this.minute % 60;
                    if (this.hour >= 24) {
                        // 如果>=24小时（或1天）
                        this.dayNotAlready = true;
                        this.day = this.hour / 24;
                        this.hour = this.hour % 24;
                    }
                }
            }
        }
    }
    /**
     * Clears every unit and flag so that initData never keeps larger units from an earlier split.
     */
    public void resetData() {
        // 天
        this.day = 0;
        // 时
        this.hour = 0;
        // 分
        this.minute = 0;
        // 秒
        this.second = 0;
        this.dayNotAlready = false;
        // 时
        this.hourNotAlready = false;
        // 分
        this.minuteNotAlready = false;
        // 秒
        this.secondNotAlready = false;
    }
    /**
     * Takes one second off per call, borrowing from the next unit when the current one is zero.
     * For example, 1 minute 0 seconds becomes 0 minutes 59 seconds and clears minuteNotAlready,
     * because no hour flag is set. After that the seconds run down to 0 and clear
     * secondNotAlready.
     */
    public String getCurDuration() {
        if (secondNotAlready) {
            // 秒
            if (second > 0l) {
                second--;
                // Seconds reaching zero end the count only when no larger unit is left to borrow
                // from.
                if (second == 0l && !minuteNotAlready) {
                    secondNotAlready = false;
                }
            } else {
                // 分钟
                if (minuteNotAlready) {
                    if (minute > 0) {
                        minute--;
                        second = 59l;
                        if (minute == 0 && !hourNotAlready) {
                            minuteNotAlready = false;
                        }
                    } else {
                        // N小时
                        if (hourNotAlready) {
                            if (hour > 0) {
                                hour--;
                                minute = 59;
                                second = 59l;
                                if (hour == 0 && !dayNotAlready) {
                                    hourNotAlready = false;
                                }
                            } else {
                                // N天
                                if (dayNotAlready) {
                                    day--;
                                    hour = 23;
                                    minute = 59;
                                    second = 59;
                                    if (day == 0) {
                                        dayNotAlready = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Once all units are zero, the background changes and the unbind label is returned. This
        // also happens on the very call that removes the last second.
        if(day == 0 && hour == 0 && minute == 0 && second == 0l){
            textView.setBackgroundResource(R.drawable.shape_gradient);
            return "解除主设备";
        }else {
            return day + "天" + hour + "时" + minute + "分" + second + "秒后可解除";
        }
    }
}

/*
 * Shows a centered dialog that cannot be closed by back or by an outside tap. It counts down five
 * seconds and then dismisses itself. getInstance sets these options. onActivityCreated looks up
 * the text view once the view exists, then starts a TimeCount that updates the text every second.
 * onDestroyView cancels the timer so that it does not touch the view or dismiss after the view is
 * gone.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.mylhyl.circledialog.BaseCircleDialog;

/**
 * 倒计时结束后自动关闭的提示框
 *
 */
public class TimeDownDialog extends BaseCircleDialog{
    private TextView time;
    private TimeCount timeCount;

    public static TimeDownDialog getInstance() {
        TimeDownDialog mDialogFragment = new TimeDownDialog();
        mDialogFragment.setCanceledBack(false);
        mDialogFragment.setCanceledOnTouchOutside(false);
        //这里设置位置和宽度
        mDialogFragment.setGravity(Gravity.CENTER);
        mDialogFragment.setWidth(0.65f);
        return mDialogFragment;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_time_down, container, false);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is ready here because createView has already returned the inflated layout.
        time = getView().findViewById(R.id.time);
        // Runs for 5000 ms in total and ticks every 1000 ms.
        timeCount = new TimeCount(5000,1000);
        timeCount.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise use the time
        // view and dismiss after teardown.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroyView();
    }

    public class TimeCount extends CountDownTimer {
        /**
         *
         * @param millisInFuture  总时间
         * @param countDownInterval 间隔时间
         */
        public TimeCount(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are taken by integer division, e.g. 3999 ms left shows "3s后自动关闭".
            time.setText(millisUntilFinished / 1000+"s后自动关闭");
        }

        @Override
        public void onFinish() {
         // Closes the dialog when the countdown ends; there is no button for this.
         dismiss();
        }

    }


}

/*
 * Connects the plus-score payment screen to its network task and passes response text straight to
 * the view. The constructor registers itself with the view before creating the task.
 */
package com.belteno.android.app.mvp.pay.blackcardpay;

import android.app.Activity;

import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.ProgressDialogUtil;

public class BlackCardPayPresenter implements BlackCardPayContract.Presenter {
    BlackCardPayContract.View mView;
    BlackCardPayContract.Task mTask;
    public BlackCardPayPresenter(BlackCardPayContract.View view){
        mView = view;
        mView.setPresenter(this);
        mTask =  new BlackCardPayTask();
    }

    @Override
    public void getVipPlus() {
        // Failures are dropped, so the view's onSuccess runs only when a response arrives.
        mTask.getVipPlus(new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onSuccess(s);
            }

            @Override
            public void onComplete() {

            }


            @Override
            protected void onFaild(Throwable throwable) {

            }
        });
    }

    @Override
    public void blackCardPay(Activity activity, String orderno, double paymoney, String password) {
        // The activity is needed only to own the loading dialog shown during payment.
        ProgressDialogUtil.showLoading(activity, "正在支付...");
        mTask.blackCardPay(orderno, paymoney, password, new StringObserver() {
            // The dialog is dismissed in each of the three callbacks, so it closes whichever way
            // the request ends.
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onPaySuccess(s);
                ProgressDialogUtil.dismiss(activity);

            }

            @Override
            protected void onFaild(Throwable throwable) {
                ProgressDialogUtil.dismiss(activity);
                mView.onError();

            }

            @Override
            public void onComplete() {
                ProgressDialogUtil.dismiss(activity);

            }
        });
    }
}

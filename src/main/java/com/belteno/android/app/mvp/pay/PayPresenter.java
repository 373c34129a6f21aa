/*
 * Links PayActivity to PayTask. The constructor registers itself with the view and creates the
 * task. Each pay call passes PayTask a StringObserver that forwards the reply string to the
 * matching View callback, or calls onError on failure.
 */
package com.belteno.android.app.mvp.pay;

import com.belteno.android.app.net.StringObserver;

public class PayPresenter implements PayContract.Presenter {
    PayContract.View mView;
    PayContract.Task mTask;

    public PayPresenter(PayContract.View view) {
        this.mView = view;
        // Registering here means a view only needs to construct the presenter; PayActivity relies
        // on this.
        view.setPresenter(this);
        mTask = new PayTask();
    }

    @Override
    public void AliPay(String orderNo, int order_type) {
        // The order type is passed through unchanged, and the reply goes to onAliPaySuccess on
        // success or onError on failure.
        mTask.AliPay(orderNo, order_type, new StringObserver() {
            @Override
            protected void onSuccess(String var) throws Exception {
                mView.onAliPaySuccess(var);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void WxPay(String orderno,int order_type) {
        // Same pattern as AliPay, but a success goes to onWXPaySuccess.
        mTask.WxPay(orderno, order_type, new StringObserver() {
            @Override
            protected void onSuccess(String var) throws Exception {
                mView.onWXPaySuccess(var);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

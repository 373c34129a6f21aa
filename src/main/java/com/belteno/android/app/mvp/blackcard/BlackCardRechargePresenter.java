/*
 * Shows the loading dialog and asks the task to recharge the given amount. On either outcome it
 * hides the dialog before passing the reply data or the error to the view. The constructor creates
 * its own task and registers itself with the view.
 */
package com.belteno.android.app.mvp.blackcard;

import com.belteno.android.app.net.StringObserver;

public class BlackCardRechargePresenter implements BlackCardRechargeContract.Presenter {
    BlackCardRechargeContract.View mView;
    BlackCardRechargeContract.Task mTask;

    public BlackCardRechargePresenter(BlackCardRechargeContract.View view) {
        mView = view;
        mTask = new BlackCardRechargeTask();
        view.setPresenter(this);
    }

    @Override
    public void Recharge(String money) {
        mView.showLoadding();
        mTask.recharge(money, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.hiddenLoadding();
                mView.onSuccess(data);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.hiddenLoadding();
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

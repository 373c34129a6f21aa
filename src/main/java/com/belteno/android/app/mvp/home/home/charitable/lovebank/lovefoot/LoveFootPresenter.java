/*
 * Connects the view to LoveFootTask: each getLoveFootPrint call shows the loading state, sends the
 * page request and forwards a successful response string to the view. The loading state is hidden
 * on both failure and completion, and failure makes no other call on the view.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot;

import com.belteno.android.app.net.StringObserver;

public class LoveFootPresenter implements LoveFootContract.Presenter {
    LoveFootContract.View mView;
    LoveFootContract.Task mTask;

    public LoveFootPresenter(LoveFootContract.View view) {
        this.mView = view;
        // Registers itself with the view before the task is created, so the view holds its
        // presenter once the constructor returns.
        mView.setPresenter(this);
        mTask = new LoveFootTask();
    }

    @Override
    public void getLoveFootPrint(int page) {
        mView.showLoadding();
        mTask.getLoveFootPrint(page, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}

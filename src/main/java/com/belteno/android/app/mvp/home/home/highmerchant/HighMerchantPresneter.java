/*
 * Connects the view to HighMerchantTask: a request shows the loading state, success passes the raw
 * string to the view, and failure calls onError before hiding the loading state. Completion hides
 * the loading state as well.
 */
package com.belteno.android.app.mvp.home.home.highmerchant;

import com.belteno.android.app.net.StringObserver;

public class HighMerchantPresneter implements HighMerchantContract.Presenter{
    HighMerchantContract.View mView;
    HighMerchantContract.Task mTask;

    public HighMerchantPresneter(HighMerchantContract.View view) {
        this.mView = view;
        // Calling setPresenter here gives the view its presenter before the constructor returns,
        // so the view can use it right after construction.
        mView.setPresenter(this);
        mTask = new HighMerchantTask();
    }

    @Override
    public void getHighMerchant(String groupid,String mapPoint) {
        mView.showLoadding();
        mTask.getHighMerchant(groupid, mapPoint, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}

/*
 * Connects a love bank view to a LoveBankTask, and the constructor registers it as the view's
 * presenter. Each getLoveBank call shows the loading indicator, then passes the raw response
 * string or an error signal to the view.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank;

import com.belteno.android.app.net.StringObserver;

public class LoveBankPresenter implements LoveBankContract.Presenter {
    LoveBankContract.View mView;
    LoveBankContract.Task task;

    public LoveBankPresenter(LoveBankContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        task = new LoveBankTask();
    }


    @Override
    public void getLoveBank(String cityId) {
        mView.showLoadding();
        task.getLoveBank(cityId, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onSuccess(data);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
                // A failed request does not go on to onComplete under the RxJava observer
                // contract, so the indicator is hidden here as well.
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}

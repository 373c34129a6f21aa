/*
 * Drives the specification screen. It shows a loading indicator, asks a SpecificationsTask for the
 * specs, then hands the response string or an error to the view and hides the indicator.
 */
package com.belteno.android.app.shoppingcart.spec;

import com.belteno.android.app.net.StringObserver;

public class SpecificationsPresenter implements SpecificationsContract.Presenter {

    SpecificationsContract.View mView;
    SpecificationsContract.Task mTask;

    public SpecificationsPresenter(SpecificationsContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new SpecificationsTask();
    }

    @Override
    public void getSpec(long goodsId) {
        // Shown before the request starts. It is hidden either in onFaild or in onComplete.
        mView.showLoadding();
        mTask.getSpec(goodsId, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // The success path does not hide loading; it relies on onComplete running
                // afterwards.
                mView.onSuccess(result);
            }

            @Override
            protected void onFaild(Throwable throwable) {
                // Hidden before onError so the view can show its error state without the dialog
                // covering it.
                mView.hiddenLoadding();
                mView.onError();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

}

/*
 * Connects the bill view to BillTask, forwarding each response string to the view's onSuccess and
 * each failure to its onError.
 */
package com.belteno.android.app.mvp.blackcard;

import com.belteno.android.app.net.StringObserver;

public class BillPresenter implements BillContract.Presenter {
    BillContract.Task mTask;
    BillContract.View mView;

    public BillPresenter(BillContract.View view) {
        mView = view;
        mTask = new BillTask();
        // Registers itself on the view last, after mTask exists, so the view may call getBill
        // straight away.
        view.setPresenter(this);
    }

    @Override
    public void getBill(int page, String year_month) {
        mTask.getBill(page, year_month, new StringObserver() {
            @Override
            protected void onSuccess(String requestString) throws Exception {
                mView.onSuccess(requestString);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            // Completion needs no action; results arrive through onSuccess and onFaild.
            @Override
            public void onComplete() {

            }
        });
    }
}

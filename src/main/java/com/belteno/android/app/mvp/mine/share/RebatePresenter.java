/*
 * Connects the share-income view to RebateTask. Each request wraps a StringObserver that forwards
 * the raw response string to the matching view callback and sends any failure to onError.
 * onComplete is left empty, so nothing runs after a request finishes. There is no request state,
 * so overlapping calls each report on their own.
 */
package com.belteno.android.app.mvp.mine.share;

import com.belteno.android.app.net.StringObserver;

public class RebatePresenter implements RebateContract.Presenter {

    RebateContract.View mView;

    RebateContract.Task mTask;

    public RebatePresenter(RebateContract.View mView) {
        this.mView = mView;
        // The view is given this presenter before mTask exists, so the view must not start a
        // request inside setPresenter.
        mView.setPresenter(this);
        mTask = new RebateTask();
    }

    @Override
    public void getShareHome(String cityId, String mapPoint) {
        mTask.getShareHome(cityId, mapPoint, new StringObserver() {
            @Override
            protected void onSuccess(String success) throws Exception {
                mView.onSuccess(success);

            }

            @Override
            protected void onFaild(Throwable error) {
                mView.onError();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getShareFooter(int currentPage) {
        mTask.getShareFooter(currentPage, new StringObserver() {
            @Override
            protected void onSuccess(String success) throws Exception {
                mView.onShareFooter(success);
            }

            @Override
            protected void onFaild(Throwable error) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

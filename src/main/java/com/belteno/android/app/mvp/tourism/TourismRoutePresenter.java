/*
 * Connects the route view to TourismRouteTask. The constructor creates the task and registers
 * itself with the view. getTourismRoute passes each response body on to the view's onSuccess
 * without changing it.
 */
package com.belteno.android.app.mvp.tourism;

import com.belteno.android.app.net.StringObserver;

public class TourismRoutePresenter implements TourismRouteContract.Presenter {


    TourismRouteContract.View mView;
    TourismRouteContract.Task mTask;

    public TourismRoutePresenter(TourismRouteContract.View mView) {
        this.mView = mView;
        mTask = new TourismRouteTask();
        mView.setPresenter(this);
    }

    @Override
    public void getTourismRoute(String shopid) {
        mTask.getTourismRoute(shopid, new StringObserver() {

            @Override
            protected void onSuccess(String body) throws Exception {
                mView.onSuccess(body);

            }

            @Override
            protected void onFaild(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }



}

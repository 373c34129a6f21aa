/*
 * Connects a detail view to a DetailTask. The task is created before the presenter registers with
 * the view, so the presenter is ready as soon as the view holds it. Each request passes the raw
 * response to onSuccess or calls onError; completion does nothing, and no loading indicator is
 * shown.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed;

import com.belteno.android.app.net.StringObserver;

public class DetailedPresenter implements DetailedContract.Presenter {
    DetailedContract.View mView;
    DetailedContract.Task mTask;

    public DetailedPresenter(DetailedContract.View view) {
        mView = view;
        mTask = new DetailTask();
        mView.setPresenter(this);
    }


    @Override
    public void getvipLoveMonth(int pager, String getMonth) {
        mTask.getvipLoveMonth(pager, getMonth, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onSuccess(data);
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

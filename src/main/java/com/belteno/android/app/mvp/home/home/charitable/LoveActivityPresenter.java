/*
 * Connects the charity list view to its network task: each page request goes to LoveActivityTask
 * with an observer that forwards the response string or the failure back to the view.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import com.belteno.android.app.net.StringObserver;

public class LoveActivityPresenter implements LoveActivityListContract.Presenter {

    LoveActivityListContract.View mView;
    LoveActivityListContract.Task task;

    public LoveActivityPresenter(LoveActivityListContract.View mView) {
        this.mView = mView;
        // The view gets its presenter as soon as this constructor runs, before the task exists.
        this.mView.setPresenter(this);
        task = new LoveActivityTask();
    }

    @Override
    public void getLoveActivity(int page) {
        // Success reaches the view through onLoveListSuccess, and a failure through onError.
        task.getLoveActivity(page, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                mView.onLoveListSuccess(response);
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

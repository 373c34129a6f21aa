/*
 * Connects the list screen to its network task. The constructor registers itself on the view, and
 * each page request sends the raw response string to the view's onSuccess or any failure to
 * onError.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject;

import com.belteno.android.app.net.StringObserver;

public class LovePresenter implements LovePorjectContract.Presenter {
    LovePorjectContract.View mView;
    LovePorjectContract.Task mTask;
    public LovePresenter(LovePorjectContract.View view){
        mView = view;
        mTask = new LoveTask();
        mView.setPresenter(this);
    }

    @Override
    public void getLoveProject(int currentPage) {
        mTask.getLoveProject(currentPage, new StringObserver() {
            @Override
            protected void onSuccess(String t) throws Exception {
                mView.onSuccess(t);
            }

            @Override
            protected void onFaild(Throwable e) {
                mView.onError();
            }

            // Nothing is needed on completion, since results and failures are already routed
            // above.
            @Override
            public void onComplete() {

            }
        });
    }
}

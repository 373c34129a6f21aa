/*
 * Links the fragment to CharitableTask: the constructor registers itself on the view through
 * setPresenter and creates the task, and getLoveRelief passes the page to the task and routes the
 * raw response string back to the view.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import com.belteno.android.app.net.StringObserver;

/**
 * 慈善展示方法的实现
 */

public class CharitablePresenter implements CharitableContract.Presenter {
    CharitableContract.View mView ;
    CharitableContract.Task task ;
    public CharitablePresenter(CharitableContract.View view) {
        this.mView = view;
        // Handing itself to the view here is the only way the view receives this presenter.
        this.mView.setPresenter(this);
        task = new CharitableTask();
    }

    @Override
    public void getLoveRelief(int page) {
     // Successful responses go to onLoveRelief and failures to onError; completion is ignored.
     task.getLoveRelief(page, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                mView.onLoveRelief(result);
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

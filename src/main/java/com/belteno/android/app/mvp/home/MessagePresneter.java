/*
 * Passes message requests from the view to a MessageTask and reports the outcome back: a success
 * hands the raw response string to onMessageSuccess, and a failure calls onError. The constructor
 * registers the presenter with the view through setPresenter, so building one is all the view
 * needs to get its presenter.
 */
package com.belteno.android.app.mvp.home;

import com.belteno.android.app.net.StringObserver;

public class MessagePresneter implements MessageContract.Presenter{
    MessageContract.View mView;
    MessageContract.Task mTask;
    public MessagePresneter(MessageContract.View view){
        mView = view;
        mTask = new MessageTask();
        mView.setPresenter(this);
    }
    @Override
    public void getMessage(int page, String type) {
        mTask.getMessage(page, type, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onMessageSuccess(s);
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

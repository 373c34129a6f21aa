/*
 * Connects the account screen to BindTask: each call passes the open id and type to the task and
 * forwards the response string to the view.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import com.belteno.android.app.net.StringObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindPlatformPresenter implements BindPlatformContract.Presenter {
    BindPlatformContract.View mView;
    BindPlatformContract.Task mTask;

    /**
     * setPresenter runs last, so the view holds this presenter as soon as the constructor returns.
     */
    public BindPlatformPresenter(BindPlatformContract.View view) {
        this.mView = view;
        mTask = new BindTask();
        mView.setPresenter(this);
    }

    @Override
    public void onBind(String openId, String type) {
        mTask.onBind(openId, type, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String data) throws Exception {
                mView.onBindSuccess(data);
            }

            // Failures stop here; the view hears only about responses that reach onSuccess.
            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    @Override
    public void unBind(String openId, String type) {
        mTask.unBind(openId, type, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Every emitted string goes to unBindSuccess, which decides success from the JSON
            // itself; errors are not passed on.
            @Override
            public void onNext(String s) {
                mView.unBindSuccess(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}

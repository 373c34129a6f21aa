/*
 * Connects the password view to its task. The constructor creates the task and registers itself
 * with the view, and setPwd forwards the type and password to the task with an observer. Each
 * string the observer receives goes to the view's onSuccess, and any error goes to onError;
 * subscription and completion are ignored.
 */
package com.belteno.android.app.mvp.password.settingpwd;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingPwdPresenter implements SettingPwdContract.Presenter{

    SettingPwdContract.Task mTask;

    SettingPwdContract.View mView;

    public SettingPwdPresenter(SettingPwdContract.View view){
        mView = view;
        mTask = new SettingPwdTask();
        view.setPresenter(this);
    }
    @Override
    public void setPwd(String type, String password) {
        mTask.setPwd(type, password, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                mView.onSuccess(str);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

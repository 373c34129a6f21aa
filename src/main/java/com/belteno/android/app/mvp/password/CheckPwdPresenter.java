/*
 * Links a CheckPwdContract.View to a new CheckPwdTask: the constructor registers itself with the
 * view, and checkPwd passes flag and password to the task with an observer that sends the raw
 * reply string to onSuccess and failures to onError.
 */
package com.belteno.android.app.mvp.password;

import com.belteno.android.app.net.StringObserver;

public class CheckPwdPresenter implements CheckPwdContract.Presenter{

    CheckPwdContract.View mView;
    CheckPwdContract.Task mTask;
    public CheckPwdPresenter(CheckPwdContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        this.mTask = new CheckPwdTask();
    }
    @Override
    public void checkPwd(String flag, String pwd) {
        mTask.checkPassWord(flag, pwd, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                mView.onSuccess(s);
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

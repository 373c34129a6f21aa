/*
 * Connects a log-out View to a LoginOutTask. The constructor creates the task and registers itself
 * with the view. LoginOut then hands the raw reply string to the view's onSuccess.
 */
package com.belteno.android.app.mvp.mine.setting;

import com.belteno.android.app.net.StringObserver;

public class LoginOutPresenter implements LoginOutContract.Presenter {



    LoginOutContract.View view;
    LoginOutContract.Task task;

    public LoginOutPresenter(LoginOutContract.View view) {
        this.task=new LoginOutTask();
        this.view = view;
        // Registration happens here, so the view's presenter is set as soon as this object is
        // built.
        view.setPresenter(this);
    }

    @Override
    public void LoginOut() {
        task.LoginOut(new StringObserver() {
            @Override
            protected void onSuccess(String returnDatas) throws Exception {
                view.onSuccess(returnDatas);
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Connects the login view to a LoginTask. Each call shows the loading dialog, passes its arguments
 * on together with an Observer, and turns the Observer's events into view calls: onNext hands the
 * raw reply to loginSuccess, onError reports loginFaild and hides the dialog, and onComplete hides
 * it. The constructor registers itself with the view, so creating one is all a view needs to do.
 */
package com.belteno.android.app.mvp.Login;

import android.support.annotation.NonNull;

import cn.sharesdk.framework.Platform;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 登陆的Presenter
 */
public class LoginPresenter implements LoginContract.Presenter {
    @NonNull
    LoginContract.View mView;
    @NonNull
    LoginContract.Task mTask;
    public LoginPresenter(@NonNull LoginContract.View mView) {
        this.mView = mView;
        // Calls back into the view before mTask is assigned, so setPresenter must not start a
        // login.
        this.mView.setPresenter(this);
        mTask=new LoginTask();
    }
    @Override
    public void login(String mobile, String password,String loginType,String openid,String yzm, String type) {
        mView.showLoadding();
        // The reply arrives in onNext before onComplete hides the dialog, so loginSuccess runs
        // while the dialog is still showing.
        mTask.login(mobile,password,loginType,openid,yzm,type,new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String result) {
                mView.loginSuccess(result);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.loginFaild();
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void thirdLogin(String mobile, String password, String bolean, int gender,String openid,Platform platform) {
        mView.showLoadding();
        mTask.thirdLogin(mobile,password,bolean,gender,openid,platform,new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String result) {
                mView.loginSuccess(result);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.loginFaild();
                mView.hiddenLoadding();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}

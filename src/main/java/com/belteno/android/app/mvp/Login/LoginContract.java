/*
 * Declares the three roles of the login feature: the View that shows loading and receives the raw
 * reply, the Presenter that the view calls, and the Task that performs the request and reports
 * back through an RxJava Observer supplied by the caller.
 */
package com.belteno.android.app.mvp.Login;

import cn.sharesdk.framework.Platform;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * 登陆
 */
public interface LoginContract {

    interface Presenter extends BasePresenter {
        /**
         * 登陆（手机号或第三方）
         *
         * @param mobile
         * @param password
         */
        void login(String mobile, String password, String loginType, String openid, String yzm, String type);

        void thirdLogin(String mobile, String password, String bolean, int gender, String openid, Platform platform);
    }

    interface View extends BaseView<Presenter> {

        void loginSuccess(String result);

        void loginFaild();
    }

    interface Task {
        /**
         * Takes the same arguments as Presenter.login, plus the Observer that receives the reply
         * string.
         */
        void login(String mobile, String password, String loginType, String openid, String yzm, String type, Observer observer);

        void thirdLogin(String mobile, String password, String bolean, int gender, String openid, Platform platform, Observer observer);
    }
}

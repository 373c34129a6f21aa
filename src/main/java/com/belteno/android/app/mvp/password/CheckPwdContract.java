/*
 * Declares the three roles of the password check: Task sends the request and reports to an
 * Observer, Presenter exposes checkPwd, and View receives the raw reply string or an error.
 */
package com.belteno.android.app.mvp.password;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

//检查密码
public interface CheckPwdContract {
    interface Task {
        void checkPassWord(String flag, String pwd, final Observer responseBodyObserver);
    }

    interface View extends BaseView<Presenter> {
        void onError();

        void onSuccess(String result);

    }

    interface Presenter extends BasePresenter {
        void checkPwd(String flag, String pwd);
    }
}

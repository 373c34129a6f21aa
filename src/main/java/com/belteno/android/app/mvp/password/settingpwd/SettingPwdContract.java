/*
 * Declares the password-setting contract: the view shows a success message or an error, the
 * presenter takes a type and password, and the task sends them along with an observer for the
 * reply.
 */
package com.belteno.android.app.mvp.password.settingpwd;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface SettingPwdContract {

    interface View extends BaseView<Presenter> {

        void onSuccess(String message);

        void onError();
    }

    interface Presenter extends BasePresenter {

        void setPwd(String type, String password);
    }

    interface Task {

        void setPwd(String type, String password, Observer observer);
    }
}

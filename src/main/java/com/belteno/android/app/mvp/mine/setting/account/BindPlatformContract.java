/*
 * Defines three roles for linking and unlinking third-party accounts: the view gets raw response
 * strings, the presenter takes an open id and type code, and the task runs the request and reports
 * to the given Observer.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface BindPlatformContract {
    interface Presenter extends BasePresenter {
        void onBind(String openId, String type);
        void unBind(String openId, String type);

    }


    interface View extends BaseView<Presenter> {
        void onBindSuccess(String data);
        void unBindSuccess(String data);

    }
    interface Task{
        void onBind(String openId, String type, Observer observer);
        void unBind(String openId, String type, Observer observer);

    }
}

/*
 * Defines the log-out contract: a Task sends the request to an Observer, the Presenter starts it,
 * and the View gets the server reply.
 */
package com.belteno.android.app.mvp.mine.setting;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface LoginOutContract {

    interface Task{
        void LoginOut(Observer observer);
    }

    interface Presenter extends BasePresenter {
       void LoginOut();
    }

    interface View extends BaseView<LoginOutContract.Presenter> {
        void onSuccess(String msg);
    }
}

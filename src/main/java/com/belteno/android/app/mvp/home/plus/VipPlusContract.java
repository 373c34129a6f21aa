/*
 * Ties the plus screen together: the presenter starts requests, the task runs them and feeds an
 * RxJava observer, and the view receives raw replies tagged with a type code.
 */
package com.belteno.android.app.mvp.home.plus;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface VipPlusContract {

    interface View extends BaseView<Presenter> {

        void onSuccess(String value, int type);

        void onError();
    }

    interface Presenter extends BasePresenter {

        void getUserPlus();
    }

    interface Task {
        void getUserPlus(Observer<String> observer);
    }
}

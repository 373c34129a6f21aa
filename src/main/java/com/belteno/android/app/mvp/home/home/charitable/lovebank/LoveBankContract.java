/*
 * Defines the view, presenter and task roles for loading love bank data by city id: the task sends
 * the request, and the view receives the raw response string or an error.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface LoveBankContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String data);

        void onError();

    }

    interface Presenter extends BasePresenter {
        void getLoveBank(String cityId);
    }

    interface Task {
        void getLoveBank(String cityId, Observer observer);
    }
}

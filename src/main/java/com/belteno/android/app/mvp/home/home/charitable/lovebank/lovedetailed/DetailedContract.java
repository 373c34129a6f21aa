/*
 * Defines the roles for paged monthly detail loading: the presenter and task take a page number
 * and a month string, and the view receives the raw response or an error.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface DetailedContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String result);

        void onError();
    }

    interface Presenter extends BasePresenter {
        void getvipLoveMonth(int pager, String getMonth);
    }

    interface Task {
        void getvipLoveMonth(int pager, String getMonth, Observer observer);
    }
}

/*
 * Defines the love relief page flow: the presenter requests a page, the task fetches it for an
 * RxJava Observer, and the view receives the data string or an error.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface CharitableContract {
    interface Task {
        void getLoveRelief(int page, Observer observer);
    }

    interface View extends BaseView<CharitableContract.Presenter> {
        void onLoveRelief(String data);
        void onError();

    }

    interface Presenter extends BasePresenter {
        public void getLoveRelief(int page);
    }}

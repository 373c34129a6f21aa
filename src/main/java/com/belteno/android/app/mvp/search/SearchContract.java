/*
 * Defines the three roles of the search screen. The Task sends network requests and reports to an
 * RxJava Observer. The Presenter wraps each Task call and sends the raw JSON reply to the View.
 * The View renders that JSON or handles the error.
 */
package com.belteno.android.app.mvp.search;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface SearchContract {

    interface Task{
        /**
         * Requests the hot keywords for a city. The num value is passed through unchanged as a
         * request field.
         */
        void hotkeword(String cityid,String num,Observer observer);
        void onHintKey(String keywords,String cityId,Observer observer);
    }

    interface Presenter extends BasePresenter {
        void hotkeword(String cityid,String num);
        /**
         * The keywords are passed back to the View with the reply so that it can drop replies for
         * text it no longer shows.
         */
        void onHintKey(String keywords,String cityId);
    }
    interface View extends BaseView<Presenter> {
        void onSearchSuccess(String json);
        void onHintSearchSuccess(String keywords,String json);
        void onError();
    }
}

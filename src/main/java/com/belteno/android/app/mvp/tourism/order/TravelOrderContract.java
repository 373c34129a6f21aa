/*
 * Defines the three roles of the travel order screen. Task makes the two requests and reports to a
 * given Observer, Presenter offers the same operations without an observer, and View receives the
 * outcomes.
 */
package com.belteno.android.app.mvp.tourism.order;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface TravelOrderContract {

    interface Task {
        void SubmitTravelOrder(Object object,Observer observer);
        void getPlusVipScore(String shopid, Observer observer);
    }

    interface Presenter extends BasePresenter {
        void SubmitTravelOrder(Object object);
        void getPlusVipScore(String shopid);
    }

    interface View extends BaseView<Presenter> {
        void onPlusScore(String score);
        void onSuccess(String order_sn);
        void onError();
    }
}

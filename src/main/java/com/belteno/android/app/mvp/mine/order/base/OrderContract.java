/*
 * Defines the order-submission triad: the View receives results, the Presenter exposes one call
 * per order category plus a score lookup, and the Task performs the matching request. It delivers
 * each response to the Observer it is given.
 */
package com.belteno.android.app.mvp.mine.order.base;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface OrderContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String response);

        void onError();

        void onPlusScore(String score);

    }


    interface Presenter extends BasePresenter {
        void SubmitFoodOrder(Object params);

        void SubmitLifeOrder(Object params);

        void SubmitHotelOrder(Object params);

        void SubmitWashCarOrder(Object params);

        void getPlusVipScore(String shopId);

    }

    /**
     * Each Task method takes the same argument as its Presenter counterpart, plus the Observer
     * that will receive the response.
     */
    interface Task {
        void SubmitFoodOrder(Object params, Observer observer);

        void SubmitLifeOrder(Object params, Observer observer);

        void SubmitHotelOrder(Object params, Observer observer);

        void SubmitWashCarOrder(Object params, Observer observer);

        void getPlusVipScore(String shopId, Observer observer);

    }


}

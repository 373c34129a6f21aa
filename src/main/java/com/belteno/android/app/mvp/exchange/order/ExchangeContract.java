/*
 * Declares the roles for exchange order confirmation: the presenter submits an order or requests
 * the plus score, the task runs those calls against an Observer, and the view gets the responses
 * or an error.
 */
package com.belteno.android.app.mvp.exchange.order;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface ExchangeContract {

    interface View extends BaseView<Presenter>{

        void onSuccess(String  response);
        void onError();
        void onPlusScore(String  response);

    }

    interface Presenter extends BasePresenter{
        void SubmitLifeOrder(Object order);
        void getPlusVipScore(String shopId);
    }

    interface Task{
        void SubmitLifeOrder(Object order, Observer observer);
        void getPlusVipScore(String shopId,Observer observer);

    }
}

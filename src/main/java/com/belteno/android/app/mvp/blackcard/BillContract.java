/*
 * Declares the three roles of the bill screen: the view receives the raw response string or an
 * error signal, the presenter takes a page and a month, and the task sends the request to an
 * Observer.
 */
package com.belteno.android.app.mvp.blackcard;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface BillContract {


    interface View extends BaseView<Presenter>{

        void onSuccess(String requestString);

        void onError();

    }

    interface Presenter extends BasePresenter{

        void getBill(int page, String year_month);

    }

    interface Task{//M 层

        void getBill(int page, String year_month, Observer observer);

    }
}

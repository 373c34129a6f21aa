/*
 * Groups the love-footprint View, Presenter and Task interfaces: the view receives the raw
 * response string or an error call, the presenter takes a page number, and the task sends that
 * page with an RxJava Observer.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface LoveFootContract {
    public interface Presenter extends BasePresenter{

        void getLoveFootPrint(int page);
    }
    public interface View extends BaseView<Presenter>{

        void onSuccess(String result);

        void onError();
    }
    public interface Task{

        void getLoveFootPrint(int page,Observer observer);
    }
}

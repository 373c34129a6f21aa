/*
 * The view receives raw response text or an error, the presenter asks for a page, and the task
 * sends that page request with an RxJava observer.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface LoveActivityListContract {

    interface View extends BaseView<Presenter>{


        void onError();

        void onLoveListSuccess(String response);
    }

    interface Presenter extends BasePresenter{

        void getLoveActivity(int page);
    }

    interface Task{
        void getLoveActivity(int page,Observer observer);
    }
}

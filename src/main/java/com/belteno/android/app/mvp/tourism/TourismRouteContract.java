/*
 * Ties the route screen's three roles together. The Task sends the request and reports to an
 * RxJava Observer. The Presenter wraps the Task. The View receives the raw response text.
 */
package com.belteno.android.app.mvp.tourism;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface TourismRouteContract {

    interface Task {

        void getTourismRoute(String shopid,Observer taskCallBack);


    }

    interface View extends BaseView<Presenter> {

        void onSuccess(String response);

    }

    interface Presenter extends BasePresenter {
        void getTourismRoute(String shopid);

    }

}

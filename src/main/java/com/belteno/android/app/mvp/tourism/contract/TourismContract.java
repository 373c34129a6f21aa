/*
 * The view calls presenter methods, the presenter hands each request to the task with an observer,
 * and results return through the view callbacks.
 */
package com.belteno.android.app.mvp.tourism.contract;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface TourismContract {

    interface View extends BaseView<Presenter> {

        void onTravelDateAndPrice(String result);

        void onError();

        /**
         * vo is the submitted cart object, passed back with the raw response.
         */
        void onSuccess(String result, Object vo);
    }

    interface Presenter extends BasePresenter {

        void getTravelDateAndPrice(Object goodsid);

        void submitCart(Object vo);
    }

    interface Task{
        void getTravelDateAndPrice(Object goodsid, Observer observer);

        void submitCart(Object vo, Observer observer);
    }
}

/*
 * Splits order cancellation into three roles: a Task that sends the request to an Observer, a
 * Presenter that the view calls with the order number and reason, and a View that receives the raw
 * response string.
 */
package com.belteno.android.app.mvp.mine.order;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface OrderCancelContract {
    interface Task {
        void onCancelOrder(String orderno,int type, String content,Observer observer);
    }

    interface Presenter extends BasePresenter {
        void onCancelOrder(String orderno,int type, String content);
    }

    interface View extends BaseView<OrderCancelContract.Presenter> {
        void onSuccess(String result);
    }
}

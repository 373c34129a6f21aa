/*
 * Defines the order-comment MVP roles: Task fetches an order's data into an RxJava Observer,
 * Presenter requests it, and View receives the raw reply string.
 */
package com.belteno.android.app.mvp.comment;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface CommentOrderContract {
    interface Task {
        void getOrderComment(String orderNo, Observer observer);

    }

    interface Presenter extends BasePresenter {
        void getOrderComment(String orderno);
    }

    interface View extends BaseView<Presenter> {
        void onOrderComment(String result);
    }
}

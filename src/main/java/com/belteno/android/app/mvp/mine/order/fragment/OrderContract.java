/*
 * Defines the order-list screen in three roles. The View gets raw JSON strings for list pages,
 * confirm-receipt results and refund pages. The Presenter is called by the view with a page number
 * and status. The Task sends the requests and reports back through an RxJava Observer of String.
 */
package com.belteno.android.app.mvp.mine.order.fragment;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;

import io.reactivex.Observer;

import java.util.List;

public interface OrderContract {

    interface Presenter extends BasePresenter {

        void getOrderList(int currentPage, String orderStatus);

        /**
         * The position and list are passed through so that the view can update the exact row that
         * was tapped once the reply arrives.
         */
        void ConfirmGetGoods(String id, int position, List<VipOrderForListVo> list);

        void getRefund(int currentPage);
    }

    interface View extends BaseView<Presenter> {

        void onSuccess(String s);

        void onConfirmOrder(String s, int position, List<VipOrderForListVo> list);

        void onError();

        void onRefund(String s);
    }

    interface Task {
        void getOrderList(int currentPage, String orderStatus, Observer<String> observable);

        void ConfirmGetGoods(String id, Observer<String> observable);

        void getRefund(int currentPage, Observer<String> observer);
    }
}

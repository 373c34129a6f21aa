/*
 * Defines the three parts of the order list feature. Task makes the network calls and reports
 * through an Observer; Presenter offers the same actions without callbacks; View gets the results
 * back as raw strings.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.mvp.mine.order.VipOrderForListVo;

import io.reactivex.Observer;

import java.util.List;

public interface OrderTypeContract {
    interface Task{

        void getOrderList(int page,String type,String status, Observer observer);

        /**
         * 确认收货
         */
        void ConfirmGetGoods(String orderNo, Observer observer);
        void getRefund(int id,String reason, Observer observer);
    }

    interface Presenter extends BasePresenter{
        void getOrderList(int page,String type,String status);
        /**
         * Passes the row position and the list through to onConfirmOrder, so the view can update
         * that one order after confirmation.
         */
        void ConfirmGetGoods(String orderNo,int poition,List<VipOrderForListVo> orderForListVos);
        void getRefund(int id,String reason);
    }

    interface View extends BaseView<Presenter>{
        void onError();
        void onSuccess(String data);
        void onConfirmOrder(String data,int poition,List<VipOrderForListVo> orderForListVos);
        void onRefund(String data);
    }
}

package com.belteno.android.app.mvp.mine.order.orderdetail;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * Contract for the order detail screen. Task makes the network calls, Presenter starts them, and
 * View receives the raw response strings.
 */
public interface OrderDetailContract {

    /*
    * 请求一个界面应该有的请求
    * */
    interface Presenter extends BasePresenter {
        /*
         * 获取订单详情
         * orderNo 订单id
         * */
        void getOrderDetail(String orderNo);

        /*
         * 确认收货
         * id 订单id
         * */
        void ConfirmGetGoods(String id);
    }

    //任务实体类，这里面完成网络请求
    interface Task {
        /*
         * 获取订单详情
         * orderNo 订单id
         * observer 观察者
         * */
        void getOrderDetail(String orderNo,Observer observer);

        /*
         * 确认收货
         * id 订单id
         * observer 观察者
         * */
        void ConfirmGetGoods(String id,Observer observer);
    }

    interface View extends BaseView<Presenter> {
        /*
        * 请求成功
        * response 返回结果
        * */
        void onSuccess(String response);

        /**
         * DirectPaymentActivity leaves this callback and onError empty, so neither one changes
         * that screen.
         */
        void onConfigSuccess(String response);

        /*
         * 请求失败
         * */
        void onError();
    }
}

/*
 * Defines the three roles of the merchant-payment screen. The Presenter takes requests from the
 * screen, the Task runs the matching network call and reports to an RxJava Observer, and the View
 * receives each raw response string. The calls pair up as getOrderDetail to onOrderDetail,
 * getPlusVipScore to onPlusScore, getStrategy to onStrategy, and subimtOrder to onSuccess.
 */
package com.belteno.android.app.mvp.payforMerchant;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface PayMerchantContract {

    interface Presenter extends BasePresenter{
        public void getOrderDetail(String order_no);
        public void getPlusVipScore(String shopid);
        public void getStrategy();
        /**
         * The order payload is untyped; the task stores it unchanged under the "goodsorder" key.
         */
        public void subimtOrder(Object data);
    }

    interface View extends BaseView<PayMerchantContract.Presenter>{
        public void onOrderDetail(String data);
        public void onPlusScore(String data);
        public void onStrategy(String data);
        public void onSuccess(String data);
    }

    interface Task {
        public void getOrderDetail(String order_no, Observer subscriber);
        public void getPlusVipScore(String shopid, Observer subscriber);
        public void getStrategy( Observer subscriber);
        public void subimtOrder(Object data, Observer subscriber);
    }
}

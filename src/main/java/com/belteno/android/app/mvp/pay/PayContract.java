/*
 * Three roles for the payment-signing flow. Task sends requests through the caller's Observer,
 * Presenter exposes the same calls without one, and View receives the raw reply string or an error
 * signal.
 */
package com.belteno.android.app.mvp.pay;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface PayContract {

    interface Task{
        void AliPay(String orderNo,int order_type,Observer observer);
        void WxPay(String orderNo,int order_type,Observer observer);
     }

    interface Presenter extends BasePresenter{
        void AliPay(String orderNo,int ordertype);
        void WxPay(String orderno,int order_type);
     }

    interface View extends BaseView<Presenter>{
        void onAliPaySuccess(String var);
        void onWXPaySuccess(String var);
        void onError();

     }
}

/*
 * Splits the plus-score payment into three parts: a view that receives raw response text or an
 * error signal, a presenter with one call per action, and a task that sends each request to a
 * supplied Observer.
 */
package com.belteno.android.app.mvp.pay.blackcardpay;

import android.app.Activity;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface BlackCardPayContract {

    interface View extends BaseView<BlackCardPayContract.Presenter>{

        void onSuccess(String data);

        void onPaySuccess(String data);

        void onError();
    }

    interface Presenter extends BasePresenter{

        void getVipPlus();

        void blackCardPay(Activity activity, String orderno,double paymoney,String password);
    }

    interface Task {

        void getVipPlus(Observer observer);

        void blackCardPay(String orderno,double paymoney,String password,Observer observer);
    }
}

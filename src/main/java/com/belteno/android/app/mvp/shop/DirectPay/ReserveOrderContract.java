/*
 * Defines the reservation flow's three roles: the view takes raw JSON replies for the submit,
 * code-request and code-check calls, the presenter starts those calls, and the task posts the
 * reservation to an RxJava observer.
 */
package com.belteno.android.app.mvp.shop.DirectPay;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface ReserveOrderContract {
    interface View extends BaseView<Presenter>{
        void onSuccess(String json);
        void onGetCodeSuccess(String json);
        void onCheckCodeSuccess(String json);
    }
    interface Presenter extends BasePresenter{
        void submitReserveOrder(String reserveData);
        void getCode(String phone,String type);
        void checkCode(String phone,String code,String type);
    }
    interface Task{
        void submitReserveOrder(String reserveData, Observer observer);
    }
}

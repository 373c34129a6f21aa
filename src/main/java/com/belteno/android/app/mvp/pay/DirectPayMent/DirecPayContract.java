/*
 * Couples the direct-payment screen, its presenter and its network task: the view receives raw
 * response strings, and the task sends each request to an Observer that the presenter supplies.
 */
package com.belteno.android.app.mvp.pay.DirectPayMent;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface DirecPayContract {
    interface View extends BaseView<Presenter> {

        void onSuccess(String result);

        void bestCoupnon(String result);

        void VipPlus(String result);

    }

    interface Presenter extends BasePresenter {

        void directPaymentOrder(String order);

        void bestCouponAndActivity(String shopid, String money);

        /**
         * Has no Task counterpart; the presenter serves it through a separate order task.
         */
        void getVipPlus(String orderno);

    }

    interface Task {

        void directPaymentOrder(String order, Observer observer);

        void bestCouponAndActivity(String shopid, String pay, Observer observer);

    }
}

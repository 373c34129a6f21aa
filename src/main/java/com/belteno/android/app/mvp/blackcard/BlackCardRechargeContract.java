package com.belteno.android.app.mvp.blackcard;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * Buying black-card credit: the reply carries the order number and amount to pay.
 */
public interface BlackCardRechargeContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(String data);
        void onError();
    }

    interface Presenter extends BasePresenter {
        void Recharge(String money);
    }

    interface Task {
        void recharge(String money, Observer observer);
    }
}

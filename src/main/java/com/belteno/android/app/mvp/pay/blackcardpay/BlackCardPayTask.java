/*
 * Sends plus-score requests through the shared RetrofitManager, reporting to the caller's
 * Observer. The info query posts no parameters, while the payment posts the order number, amount
 * and password under the keys the server expects.
 */
package com.belteno.android.app.mvp.pay.blackcardpay;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BlackCardPayTask implements BlackCardPayContract.Task {
    @Override
    public void getVipPlus(Observer observer) {
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", observer);
    }

    @Override
    public void blackCardPay(String orderno, double paymoney, String password, Observer observer) {
        Map<String,Object> parma = new HashMap<>();
        parma.put("order_no",orderno);
        parma.put("payMoney",paymoney);
        parma.put("password",password);
        RetrofitManager.getInstance().post("vipPlus/plusPay", parma,observer);
    }
}

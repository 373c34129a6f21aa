/*
 * Builds request parameter maps and hands them to the shared RetrofitManager, which reports the
 * response to the caller's Observer. directPaymentOrder sends the order with a fixed mode of 2
 * through postForm, while bestCouponAndActivity uses post.
 */
package com.belteno.android.app.mvp.pay.DirectPayMent;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class DircePayTask implements DirecPayContract.Task {
    @Override
    public void directPaymentOrder(String order, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("directorder", order);
        params.put("mode", 2);
        RetrofitManager.getInstance().postForm("order/directPaymentOrder", params, observer);
    }

    @Override
    public void bestCouponAndActivity(String shopid, String pay, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopid", shopid);
        params.put("pay", pay);
        RetrofitManager.getInstance().post("order/bestCouponAndActivity", params, observer);
    }
}

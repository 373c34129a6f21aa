/*
 * Builds form maps and posts them to the server's two signing endpoints, with the reply going to
 * the caller's observer. Both send out_trade_no and ordertype, and the WeChat request also sends
 * trade_type "APP".
 */
package com.belteno.android.app.mvp.pay;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class PayTask implements PayContract.Task{
    @Override
    public void AliPay(String orderNo,int order_type,io.reactivex.Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", orderNo);
        map.put("ordertype", order_type);
        // The reply carries the signed Alipay order in its result field, which PayActivity hands
        // to AliPayUtils.
        RetrofitManager.getInstance().post("payment/sign", map, observer);
    }

    @Override
    public void WxPay(String orderNo,int order_type, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", orderNo);
        map.put("ordertype", order_type);
        map.put("trade_type", "APP");
        RetrofitManager.getInstance().post("wxpayment/sign", map, observer);
    }
}

/*
 * Builds the request parameters for each payment-screen call and hands them, with the caller's
 * Observer, to the shared RetrofitManager instance. Each method targets one fixed endpoint path,
 * and the response is delivered to the given Observer, not returned.
 */
package com.belteno.android.app.mvp.payforMerchant;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class PayMerchantTask implements PayMerchantContract.Task {

    @Override
    public void getOrderDetail(String order_no, Observer subscriber) {
        Map<String,Object> params = new HashMap<>();
        params.put("order_no",order_no);
        RetrofitManager.getInstance().post("order/getorderdetailforshoppay", params, subscriber);
    }

    @Override
    public void getPlusVipScore(String shopid, Observer subscriber) {
        Map<String,Object> params = new HashMap<>();
        params.put("shopid", shopid);
        RetrofitManager.getInstance().post("order/getPlusScoresForPay", params, subscriber);
    }

    @Override
    public void getStrategy(Observer subscriber) {
        // This endpoint takes no parameters, so it uses the overload without a map.
        RetrofitManager.getInstance().post("secondBlackCard/getStrategy", subscriber);
    }

    @Override
    public void subimtOrder(Object data, Observer subscriber) {
        Map<String,Object> map = new HashMap<>();
        // The order object is put in the map unchanged; how it is encoded depends on postForm.
        map.put("goodsorder",data);
        // Mode is fixed at 2 for every submission from this screen.
        map.put("mode",2);
        // Unlike the other three calls, submission goes through postForm rather than post.
        RetrofitManager.getInstance().postForm("order/submitOrderForPay", map, subscriber);
    }
}

/*
 * Builds the request maps for order submission and the plus-score lookup and sends them through
 * the shared RetrofitManager instance. The caller's Observer receives the response.
 */
package com.belteno.android.app.mvp.mine.order.base;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class OrderSubmitTask implements OrderContract.Task {
    @Override
    public void SubmitFoodOrder(Object params, Observer observer) {
        // The food, life and hotel submissions all wrap the caller's params under "goodsorder"
        // with mode 2 and differ only in endpoint path.
        Map<String, Object> m = new HashMap<>();
        m.put("goodsorder", params);
        m.put("mode", 2);
        RetrofitManager.getInstance().postForm("order/submitOrder",m,observer);

    }

    @Override
    public void SubmitLifeOrder(Object params, Observer observer) {
        Map<String, Object> m = new HashMap<>();
        m.put("goodsorder", params);
        m.put("mode", 2);
        RetrofitManager.getInstance().postForm("life/submitLifeOrder",m,observer);

    }

    @Override
    public void SubmitWashCarOrder(Object params, Observer observer) {

    }

    @Override
    public void SubmitHotelOrder(Object params, Observer observer) {
        Map<String,Object> m = new HashMap<>();
        m.put("goodsorder",params);
        m.put("mode",2);
        RetrofitManager.getInstance().postForm("order/hotelSubmitOrder",m,observer);

    }

    @Override
    public void getPlusVipScore(String shopId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        // Unlike the submissions, this uses post rather than postForm and sends only the shop id
        // under "shopid".
        RetrofitManager.getInstance().post("order/getPlusScoresForPay", map, observer);
    }
}

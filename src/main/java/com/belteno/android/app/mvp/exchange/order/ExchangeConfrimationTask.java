/*
 * Sends the confirmation screen's two requests through RetrofitManager. Order submission posts
 * form data, with the order under goodsorder and a fixed mode of 2. The score lookup is a regular
 * post keyed by shopid.
 */
package com.belteno.android.app.mvp.exchange.order;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ExchangeConfrimationTask implements ExchangeContract.Task {

    @Override
    public void SubmitLifeOrder(Object order, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("goodsorder",order);
        map.put("mode",2);
        RetrofitManager.getInstance().postForm("order/submitPlusSelfOrder",map,observer);

    }

    @Override
    public void getPlusVipScore(String shopId,Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("order/getPlusScoresForPay",map,observer);

    }
}

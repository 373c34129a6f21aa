/*
 * Sends the order-screen requests through the shared RetrofitManager singleton. Each method packs
 * its arguments into a parameter map and hands the caller's Observer to the request, so results
 * never pass through this class.
 */
package com.belteno.android.app.mvp.home.distributor.order;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class DistributorOrderTask implements DistributorOrderContract.Task {
    @Override
    public void SubmitLifeOrder(Object goodsorder, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsorder",goodsorder);
        // The order object goes unchanged next to a fixed mode of 2.
        params.put("mode",2);
        // Order submission uses postForm, while the other two calls use post.
        RetrofitManager.getInstance().postForm("life/submitLifeOrder",params,observer);
    }

    @Override
    public void getPlusVipScore(String shopid, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopid",shopid);
        RetrofitManager.getInstance().post("order/getPlusScoresForPay",params,observer);
    }

    @Override
    public void getStrategy(Observer observer) {
        // The strategy request sends no parameters, using the post overload that takes only a path
        // and an observer.
        RetrofitManager.getInstance().post("secondBlackCard/getStrategy",observer);
    }
}

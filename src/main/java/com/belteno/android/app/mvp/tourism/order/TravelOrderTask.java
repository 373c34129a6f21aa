/*
 * Builds the request parameters for the two travel order calls and sends them through the shared
 * RetrofitManager instance, which delivers each result to the caller's observer.
 */
package com.belteno.android.app.mvp.tourism.order;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class TravelOrderTask implements TravelOrderContract.Task {
    @Override
    public void SubmitTravelOrder(Object object, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        // A submission is sent as a form post with mode fixed at 2 and the order object under
        // travel_order. The score request uses post instead.
        params.put("mode", 2);
        params.put("travel_order", object);
        RetrofitManager.getInstance().postForm("travel/saveTravelOrder", params, observer);
    }

    @Override
    public void getPlusVipScore(String shopid, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopid", shopid);
        RetrofitManager.getInstance().post("order/getPlusScoresForPay", params, observer);
    }
}

/*
 * Performs the tourism network calls for the presenter. Each method wraps its argument in a
 * one-entry map, sends it to a travel endpoint through RetrofitManager, and delivers results to
 * the given observer.
 */
package com.belteno.android.app.mvp.tourism.contract;

import com.alibaba.fastjson.JSON;
import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class TourisTask implements TourismContract.Task{


    @Override
    public void getTravelDateAndPrice(Object goodsid, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("goodsid",goodsid);
        RetrofitManager.getInstance().post("travel/getTravelDateAndPrice",map,observer);
    }

    @Override
    public void submitCart(Object json, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        // The cart object is serialized to a JSON string and sent as the single form field
        // travel_cart through postForm.
        map.put("travel_cart", JSON.toJSONString(json));
        RetrofitManager.getInstance().postForm("travel/saveTravelCart",map,observer);
    }
}

/*
 * Builds request parameters and posts them through the RetrofitManager instance; the caller's
 * observer receives the response.
 */
package com.belteno.android.app.zxing;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CaptureTask implements CaptureContract.Task {
    @Override
    public void getShopDetail(String shopid, String mapPoint, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // The keys shopid and map_point form the body sent to shop/newGetShopDetail.
        map.put("shopid", shopid);
        map.put("map_point", mapPoint);
        RetrofitManager.getInstance().post("shop/newGetShopDetail", map, observer);
    }

    @Override
    public void getVipPlus(Observer observer) {

    }
}

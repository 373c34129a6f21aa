/*
 * Builds the form fields for one banner request, with mode fixed at 0 plus the caller's position,
 * map point and city id, and posts them to Constant.BANNERURL through RetrofitManager along with
 * the caller's observer.
 */
package com.belteno.android.app.mvp;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.Constant;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BannerTaskImpl {

    public void getAdvertisementList(String position, String mapPoint, String cityId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", 0);
        map.put("cityid", cityId);
        map.put("position", position);
        map.put("map_point", mapPoint);
        RetrofitManager.getInstance().post(Constant.BANNERURL, map, observer);
    }
}

/*
 * Builds the POST bodies for the hot-shop and shop-type endpoints and sends them through
 * RetrofitManager, which reports to the given observer. The longitude parameter is sent as
 * map_point and carries whatever point string the caller passes, which from the fragment is a
 * "latitude,longitude" pair.
 */
package com.belteno.android.app.mvp.home.nearby;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class NearByTask implements NearByContract.Task {

    @Override
    public void getNearHotShop(String cityid, String longitude, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", cityid);
        map.put("map_point", longitude);
        RetrofitManager.getInstance().post("search/searchShopNearHot", map, observer);
    }

    @Override
    public void getShopType(String typeid, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeid", typeid);
        RetrofitManager.getInstance().post("search/shoptype", map, observer);
    }
}

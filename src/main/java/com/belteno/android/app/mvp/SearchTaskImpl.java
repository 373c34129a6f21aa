/*
 * Sends a shop search as a POST to search/shop. It builds the request body from the filter
 * arguments and passes the caller's Observer on to receive the response.
 */
package com.belteno.android.app.mvp;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;

public class SearchTaskImpl implements SearchTask {

    @Override
    public void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String
            commerId, String keywords, String activity, String swid, String activiId, String starDate, String endDate, String activity0, String
                                      activity1, String activity2, String activity3, String name, Observer stringObserver) {
        // Map keys are the server's field names, not the parameter names: for example commerId is
        // sent as typeid, name as typename and swid as shop_love.
        HashMap<String,Object> map=new HashMap<>();
        map.put("city_id",cityId);
        map.put("map_point",latLng);
        map.put("sort",sort);
        // pageNum is boxed to an Integer, while every other value put here is a String.
        map.put("page",pageNum);
        map.put("sort",sort);
        map.put("plus_shop",plusShop);
        map.put("keywords",keywords);
        map.put("shop_love",swid);
        map.put("day_from",starDate);
        map.put("max_price",activiId);
        map.put("day_to",endDate);
        map.put("activity_0",activity0);
        map.put("activity_1",activity1);
        map.put("activity_2",activity2);
        map.put("activity_3",activity3);
        map.put("d",d);
        map.put("plus_shop",plusShop);
        map.put("typeid",commerId);
        map.put("typename",name);
        RetrofitManager.getInstance().post("search/shop", map, stringObserver);
    }
}

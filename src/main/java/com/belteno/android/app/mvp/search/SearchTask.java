/*
 * Builds the form fields for the two search requests and posts each one, through the shared
 * RetrofitManager, to its relative endpoint path. The caller's Observer receives the reply. Null
 * arguments are put into the map as they are.
 */
package com.belteno.android.app.mvp.search;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class SearchTask implements SearchContract.Task{
    @Override
    public void hotkeword(String cityid, String num, Observer observer) {
        Map<String,Object> map=new HashMap<>();
        map.put("city_id",cityid);
        map.put("num",num);
        // Posts city_id and num to the hot keywords endpoint.
        RetrofitManager.getInstance().post("search/hotKeywords",map,observer);
    }

    @Override
    public void onHintKey(String keywords, String cityId, Observer observer) {
        Map<String,Object> map=new HashMap<>();
        map.put("keywords",keywords);
        map.put("city_id",cityId);
        // Posts keywords and city_id to the keyword hint endpoint.
        RetrofitManager.getInstance().post("search/searchKeywordsHint",map,observer);
    }
}

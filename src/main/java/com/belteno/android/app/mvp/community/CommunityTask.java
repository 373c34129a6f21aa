/*
 * Sends the featured-article request: the city id goes under the key "cityid" in a POST to
 * article/getBestArticle, and the reply goes to the given observer.
 */
package com.belteno.android.app.mvp.community;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CommunityTask implements CommunityContract.Task{
    public CommunityTask(){}
    @Override
    public void getBestArticle(String cityId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityid",cityId);
        RetrofitManager.getInstance().post("article/getBestArticle",map,observer);
    }

}

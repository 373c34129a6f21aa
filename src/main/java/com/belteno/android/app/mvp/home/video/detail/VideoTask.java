/*
 * Turns each screen request into a parameter map and posts it to its relative endpoint through the
 * shared RetrofitManager, which reports the outcome to the given Observer.
 */
package com.belteno.android.app.mvp.home.video.detail;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class VideoTask implements VideoContract.Task {
    @Override
    public void getVideo(String map_point, String id, Observer observer) {
        // A fresh map is built for each call, so requests share no parameter state.
        Map<String, Object> params = new HashMap<>();
        params.put("map_point", map_point);
        params.put("id", id);
        RetrofitManager.getInstance().post("vip_stvideo/StVideoDetail", params, observer);
    }

    @Override
    public void getVideoComment(String id, int page, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The page number is stored boxed as an Integer; how it is encoded in the request is left
        // to RetrofitManager.
        params.put("page", page);
        RetrofitManager.getInstance().post("vip_stvideo/StVideoComments", params, observer);
    }

    @Override
    public void addComment(String id, String comment, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("comment", comment);
        RetrofitManager.getInstance().post("vip_stvideo/addStVideoComment", params, observer);
    }
}

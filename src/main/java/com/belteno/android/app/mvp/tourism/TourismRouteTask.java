/*
 * Sends the shop id as the single parameter "shopid" to the "travel/getTravelList" path through
 * RetrofitManager's post, together with the caller's observer.
 */
package com.belteno.android.app.mvp.tourism;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class TourismRouteTask implements TourismRouteContract.Task {



    @Override
    public void getTourismRoute(String shopid, Observer taskCallBack) {
        Map<String, Object> params = new HashMap<>();
        // A null shopid is stored as is, since HashMap accepts null values.
        params.put("shopid", shopid);

        RetrofitManager.getInstance().post("travel/getTravelList", params, taskCallBack);
    }


}

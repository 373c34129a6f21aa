/*
 * Posts a group id and a map point, under the keys group_id and map_point, through the shared
 * RetrofitManager instance. Unlike the footprint task, it passes a full URL with host and port
 * rather than a path.
 */
package com.belteno.android.app.mvp.home.home.highmerchant;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class HighMerchantTask implements HighMerchantContract.Task{


    @Override
    public void getHighMerchant(String groupid, String mapPoint, Observer observer) {
        Map<String,Object>params=new HashMap<>();
        params.put("group_id",groupid);
        params.put("map_point",mapPoint);
        RetrofitManager.getInstance().post("https://www.api-host.example:446/firstpage/getHighShopList",params,observer);
    }
}

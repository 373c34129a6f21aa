/*
 * Sends the city-load and banner requests as POSTs through the shared RetrofitManager, passing the
 * caller's Observer on to receive the response.
 */
package com.belteno.android.app.mvp;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoadCityTask implements LoadCityContract.Task {
    @Override
    public void onLoadCity(Observer stringObserver) {
        RetrofitManager.getInstance().post("city/loadCitys", stringObserver);
    }

    @Override
    public void getBanner(String cityId, String mode, Observer stringObserver) {
        Map<String ,Object> map = new HashMap<>();
        // The server's mode field is always sent as "0"; the caller's mode argument goes out as
        // position.
        map.put("mode", "0");
        map.put("cityid", cityId);
        map.put("position", mode);
        RetrofitManager.getInstance().post("firstpage/getAdvertisementList", map, stringObserver);
    }
}

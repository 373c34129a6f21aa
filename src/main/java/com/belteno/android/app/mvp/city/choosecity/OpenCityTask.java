/*
 * Sends both city requests through the shared RetrofitManager. The open-city request is a POST to
 * city/getOnlyCityIsOpen with no body; the area request is a POST to city/city with the name under
 * the key cityName.
 */
package com.belteno.android.app.mvp.city.choosecity;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

//开通城市
public class OpenCityTask implements OpenCityContract.Task {

    @Override
    public void getOpenCity(Observer updates) {
        RetrofitManager.getInstance().post("city/getOnlyCityIsOpen",updates);
    }

    @Override
    public void getArea(String cityName, Observer updates) {
        Map<String,Object> map = new HashMap<>();
        map.put("cityName",cityName);
        RetrofitManager.getInstance().post("city/city",map,updates);
    }
}

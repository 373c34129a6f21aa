/*
 * Posts the city id as the city_id parameter to the lovecoin/loveBank endpoint through the shared
 * RetrofitManager and delivers the results to the caller's observer.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoveBankTask implements LoveBankContract.Task {
    @Override
    public void getLoveBank(String cityId, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        RetrofitManager.getInstance().post("lovecoin/loveBank", params, observer);
    }
}

/*
 * Builds a fresh map on each call, posts a fixed cityid parameter to vipPlus/getUserPlusInfo, and
 * lets the caller's observer receive the reply string.
 */
package com.belteno.android.app.mvp.home.plus;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class VipPlusTask implements VipPlusContract.Task {

    @Override
    public void getUserPlus(Observer<String> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityid", "109006");
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo", map, observer);
    }

}

/*
 * Turns the mine requests into POST calls through the shared RetrofitManager, passing the caller's
 * observer straight through so results reach the caller unchanged.
 */
package com.belteno.android.app.mvp.mine;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 用户task
 */

public class MineTask implements MineContract.Task {

    @Override
    public void getUserInfo(String cityId, Observer<String> observer) {
        // The city id is sent as the only parameter, under the key cityid.
        HashMap<String,Object> map=new HashMap<>();
        map.put("cityid",cityId);
        RetrofitManager.getInstance().post("user/getuser",map,observer);
    }

    @Override
    public void getPlus(Observer<String> observer) {
        RetrofitManager.getInstance().post("vipPlus/getUserPlusInfo",observer);
    }
}

/*
 * Builds the parameter maps for the home-page requests and posts them through the RetrofitManager
 * singleton. The caller's Observer is passed straight through, so every response goes to the
 * presenter.
 */
package com.belteno.android.app.mvp.home.home;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class HomeTask implements HomeContract.Task {
    @Override
    public void getHighendList(String cityid, Observer observer) {
        Map<String,Object> params = new HashMap<>();
        params.put("cityid",cityid);
        RetrofitManager.getInstance().post("firstpage/getHighendList",params,observer);
    }

    @Override
    public void getHighContent(int typeid, String selectTitle, Observer observer) {
        Map<String,Object> params = new HashMap<>();
        // Only the numeric id goes into this request.
        params.put("id",typeid);
        RetrofitManager.getInstance().post("firstpage/selectHighContentByid",params,observer);
    }

    @Override
    public void getTypeList(String type, String cityid,String parentId, Observer observer) {
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        // The type-list request always sends mode 0, along with the given type, city and parent
        // id.
        params.put("mode",0);
        params.put("cityid",cityid);
        params.put("parentid",parentId);
        RetrofitManager.getInstance().post("firstpage/selectShopTypeList",params,observer);
    }
}

/*
 * Turns each request into a string-keyed map of form values and posts it through the
 * RetrofitManager singleton to a relative path, passing the caller's observer unchanged. The
 * response reaches that observer.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.text.TextUtils;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ShopTypeTask implements ShopTypeContract.Task {


    @Override
    public void getShopType(String typeid, Observer observer) {
        Map<String, Object> map=new HashMap<>();
        map.put("typeid",typeid);
        // The observer is passed through untyped; ShopTypePresenter supplies an Observer of
        // String.
        RetrofitManager.getInstance().post("search/shoptype",map,observer);
    }

    @Override
    public void selectShopTypeAdList(int mode, String cityid, String typeid, Observer<String> observer) {
        Map<String, Object> map=new HashMap<>();
        // mode is boxed to an Integer in the map; the other values are strings.
        map.put("mode",mode);
        map.put("cityid",cityid);
        map.put("typeid",typeid);
        RetrofitManager.getInstance().post("firstpage/selectShopTypeAdList",map,observer);
    }

    @Override
    public void selectShopTypeList(String type, int mode, String cityid, String parentId, Observer<String> observer) {
        Map<String, Object> map=new HashMap<>();
        map.put("type",type);
        map.put("mode", mode);
        map.put("cityid", cityid);
        // parentid is sent only when non-empty. For example, a parentId of "" or null posts just
        // type, mode and cityid.
        if(!TextUtils.isEmpty(parentId)){
            map.put("parentid", parentId);
        }
        RetrofitManager.getInstance().post("firstpage/selectShopTypeList",map,observer);
    }
}

/*
 * Sends the three coupon list requests as POSTs through the shared RetrofitManager instance. Each
 * one builds a fresh form map holding the page number and city, and only the endpoint path
 * differs. The caller's observer gets the response, so this class keeps no state.
 */
package com.belteno.android.app.mvp.mine.coupon.contract;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CouponTask implements CouponContract.Task {

    @Override
    public void getNotUsedCouponList(int currentPage, String cityId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        // The server key is the lowercase "cityid", not the camel-case parameter name; a null
        // cityId is still put into the map.
        map.put("cityid", cityId);
        RetrofitManager.getInstance().post("coupon/getNotUsedCouponList", map, observer);
    }

    @Override
    public void getUsedCouponList(int currentPage, String cityId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("cityid", cityId);
        RetrofitManager.getInstance().post("coupon/getUsedCouponList", map, observer);
    }

    @Override
    public void getExpiredCouponList(int currentPage, String cityId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("cityid", cityId);
        RetrofitManager.getInstance().post("coupon/getExpiredCouponList", map, observer);
    }
}

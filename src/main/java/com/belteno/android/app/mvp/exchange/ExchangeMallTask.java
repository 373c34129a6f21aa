/*
 * Builds request parameters for the exchange mall calls and posts them through RetrofitManager,
 * leaving response handling to the given Observer. Each call sends exactly one key.
 */
package com.belteno.android.app.mvp.exchange;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ExchangeMallTask implements ExchangeMallContract.Task {


    @Override
    public void getShopDetail(String shopId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("goods/getgoodlist", map, observer);
    }

    @Override
    public void getGoodsSpec(String goodsId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsid",goodsId);
        RetrofitManager.getInstance().post("goods/getgoodspecs", map, observer);
    }
}

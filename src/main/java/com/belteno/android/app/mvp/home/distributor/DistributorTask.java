/*
 * Turns each distributor request into a POST through the shared RetrofitManager. It puts the id in
 * a fresh map under the key its endpoint expects and leaves the response to the caller's observer.
 */
package com.belteno.android.app.mvp.home.distributor;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class DistributorTask implements DistributorContract.Task {
    @Override
    public void getShopDetail(String shopId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("shop/brandDealerShopDetail",map,observer);
    }

    @Override
    public void collection(String shopId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("favorites/addShopFavorites",map,observer);
    }

    @Override
    public void delCollection(String shopId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("favorites/delfavorites",map,observer);
    }

    @Override
    public void getShopActivity(String shopId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("shop/shopCouponAndActivity",map,observer);
    }

    @Override
    public void getDistributorRecommendList(Observer observer) {
        // This list takes no parameters, so the post overload without a map is used.
        RetrofitManager.getInstance().post("shop/brandDealerShopList",observer);
    }

    @Override
    public void getGoodsSpec(String goodId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        // Goods requests use the key goodsid; every other call here sends shopid.
        map.put("goodsid",goodId);
        RetrofitManager.getInstance().post("goods/getgoodspecs",map,observer);
    }
}

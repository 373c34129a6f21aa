/*
 * Sends the shop detail screen's network requests. Each method puts its arguments into a map under
 * the server's parameter names, posts it with RetrofitManager.post and leaves the response to the
 * caller's observer. The calls cover the shop detail, adding and removing a favorite, hotel rooms
 * for a date range, a goods list and a hotel cart total.
 */
package com.belteno.android.app.mvp.shop;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailTask implements ShopDetailContract.Task{
    @Override
    public void getShopDetail(String shopId,String map_point, Observer observable) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("shopid",shopId);
        map.put("map_point",map_point);
        RetrofitManager.getInstance().post("shop/newGetShopDetail",map,observable);
    }

    @Override
    public void collection(String shopId, Observer observable) {
        Map<String,Object> map=new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("favorites/addShopFavorites",map,observable);
    }

    @Override
    public void delCollection(String shopId, Observer observable) {
        Map<String,Object> map=new HashMap<>();
        map.put("shopid",shopId);
        RetrofitManager.getInstance().post("favorites/delfavorites",map,observable);
    }

    @Override
    public void getHotelRoom(String shopId, String startTime, String endTime, Observer observable) {
        Map<String,Object> map=new HashMap<>();
        map.put("shopid",shopId);
        map.put("start_time",startTime);
        map.put("end_time",endTime);
        RetrofitManager.getInstance().post("goods/getHotelRoomsList",map,observable);
    }

    @Override
    public void getGoodsList(int shopId, String type, Observer observable) {
        Map<String,Object> map=new HashMap<>();
        map.put("shopid",shopId);
        map.put("type",type);
        RetrofitManager.getInstance().post("goods/getgoodlist",map,observable);
    }

    @Override
    public void getHotelOrderConfirm(String goodsList, Observer observable) {
        Map<String,Object> map=new HashMap<>();
        map.put("goodslist",goodsList);
        RetrofitManager.getInstance().post("order/hotelCartAccount",map,observable);
    }

}

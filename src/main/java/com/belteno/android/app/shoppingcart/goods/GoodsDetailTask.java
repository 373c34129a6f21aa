/*
 * Sends the goods detail request as a POST to goods/getgoodsDetail with the id as its only
 * parameter, delivering the response to the caller's observer.
 */
package com.belteno.android.app.shoppingcart.goods;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailTask implements GoodsDetailContract.Task {
    @Override
    public void getGoodsDetail(int goodsId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        // The key is the lowercase "goodsid", and the int id is boxed to an Integer in the map.
        map.put("goodsid",goodsId);
        RetrofitManager.getInstance().post("goods/getgoodsDetail",map,observer);
    }
}

/*
 * Turns presenter calls into network requests through the shared RetrofitManager. A goods list
 * request uses post with the keys "shopid" and "type". A cart uses postForm with the single key
 * "goodslist". Results go to the caller's Observer.
 */
package com.belteno.android.app.shoppingcart;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.Constant;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class GoodsListTask implements GoodsListContract.Task {
    @Override
    public void getGoodsList(int shopId, String type, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("type", type);
        RetrofitManager.getInstance().post(Constant.GoodsList, map, observer);
    }

    @Override
    public void submitCart(String goodsList, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // The caller has already serialised the cart to a JSON string, and it is sent as it is.
        map.put("goodslist", goodsList);
        RetrofitManager.getInstance().postForm(Constant.SubmitCart, map, observer);
    }
}

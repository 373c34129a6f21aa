/*
 * Posts a specification request to goods/getgoodspecs for one goods id, delivering the response to
 * the caller's observer.
 */
package com.belteno.android.app.shoppingcart.spec;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品规格
 */

public class SpecificationsTask implements SpecificationsContract.Task {
    @Override
    public void getSpec(long goodsId, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        // The long id is boxed to a Long under the same "goodsid" key that GoodsDetailTask uses
        // with an Integer.
        map.put("goodsid",goodsId);
        RetrofitManager.getInstance().post("goods/getgoodspecs",map,observer);
    }
}

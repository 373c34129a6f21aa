/*
 * Sends the goods list and goods spec requests as POSTs through the shared RetrofitManager. Each
 * call builds its own parameter map and leaves the result to the given observer.
 */
package com.belteno.android.app.mvp.home.distributor.goodsList;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class GoodsTask implements DistributorGoodContract.Task {
    @Override
    public void getGoodsList( String token, String session, Observer<String> observer) {
        Map<String, Object> params = new HashMap<>();
        // The token argument becomes shopid and session becomes type.
        params.put("shopid", token);
        params.put("type", session);
        RetrofitManager.getInstance().post("goods/getgoodlist",params, observer);
    }
    @Override
    public void getGoodsSpec(String goodsid, Observer<String> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsid", goodsid);
        RetrofitManager.getInstance().post("goods/getgoodspecs",params, observer);
    }
}

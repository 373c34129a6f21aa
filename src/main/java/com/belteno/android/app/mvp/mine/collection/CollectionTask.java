/*
 * Turns each request into a form map and posts it through the shared RetrofitManager, leaving the
 * reply to the Observer it is given.
 */
package com.belteno.android.app.mvp.mine.collection;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CollectionTask implements CollectionContract.Task {
    @Override
    public void getCollectionShop(int page, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // The page number goes out under the key currentPage; UserCollection counts pages from 1.
        map.put("currentPage", page);
        RetrofitManager.getInstance().post("favorites/getUserFavShopList", map, observer);
    }

    @Override
    public void cancelCollection(String shopId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        RetrofitManager.getInstance().post("favorites/delfavorites", map, observer);
    }
}

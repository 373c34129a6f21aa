/*
 * Builds the article list request body and posts it to article/getArticleList, giving the caller's
 * observer to RetrofitManager for the response.
 */
package com.belteno.android.app.mvp.information;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ArticleTask implements ArticleContract.Task {
    @Override
    public void getArticleList(int page, String type, String cityId, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // The page number is sent as a string.
        map.put("currentPage", String.valueOf(page));
        map.put("type", type);
        map.put("cityid", cityId);
        RetrofitManager.getInstance().post("article/getArticleList", map, observer);
    }
}

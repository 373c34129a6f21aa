/*
 * Requests one page of relief projects by posting currentPage to lovefund/getLoveReliefPageList
 * and passes the observer on to receive the response.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 *爱心公益商务方法的具体实现
 */

public class CharitableTask implements CharitableContract.Task {
    @Override
    public void getLoveRelief(int page, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        RetrofitManager.getInstance().post("lovefund/getLoveReliefPageList", map, observer);
    }
}

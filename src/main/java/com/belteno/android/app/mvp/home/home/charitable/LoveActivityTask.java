/*
 * Posts the page number as the currentPage parameter to the love activity list endpoint through
 * the shared RetrofitManager instance, handing the outcome to the given observer.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoveActivityTask implements LoveActivityListContract.Task {
    @Override
    public void getLoveActivity(int page, Observer observer) {
        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",page);
        RetrofitManager.getInstance().post("lovefund/getLoveActivityList",params,observer);
    }
}

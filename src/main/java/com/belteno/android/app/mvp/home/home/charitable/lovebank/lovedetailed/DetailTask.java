/*
 * Requests one page of a month's love coin records: the page number goes in currentPage and the
 * month string in month. Both are posted to lovecoin/getvipLoveMonthForPage through the shared
 * RetrofitManager.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class DetailTask implements DetailedContract.Task {
    @Override
    public void getvipLoveMonth(int pager, String getMonth, Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", pager);
        params.put("month", getMonth);
        RetrofitManager.getInstance().post("lovecoin/getvipLoveMonthForPage", params, observer);
    }
}

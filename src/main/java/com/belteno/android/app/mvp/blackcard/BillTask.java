/*
 * Sends a bill page request for one month as a POST to vipPlus/getPlusWaterlist, and the outcome
 * goes to the given Observer.
 */
package com.belteno.android.app.mvp.blackcard;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BillTask implements BillContract.Task {

    @Override
    public void getBill(int page, String year_month, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        // The page goes out as currentPage and the month string as month, e.g. 2 and year-03.
        map.put("currentPage", page);
        map.put("month", year_month);
        RetrofitManager.getInstance().post("vipPlus/getPlusWaterlist",map,observer);
    }
}

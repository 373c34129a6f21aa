/*
 * Turns each contract call into a POST through the RetrofitManager singleton. It puts the
 * arguments into a parameter map under the keys the endpoint expects and passes the caller's
 * observer through unchanged.
 */
package com.belteno.android.app.mvp.mine.share;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class RebateTask implements RebateContract.Task {

    @Override
    public void getShareHome(String cityId, String mapPoint, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("map_point", mapPoint);
        RetrofitManager.getInstance().post("share/shareHome", map, observer);
    }

    @Override
    public void getShareFooter(int currentPage, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        // Page numbers are sent as given, so the caller decides whether counting starts at 1.
        map.put("currentPage", currentPage);
        RetrofitManager.getInstance().post("share/shareIncomeForPage", map, observer);
    }
}

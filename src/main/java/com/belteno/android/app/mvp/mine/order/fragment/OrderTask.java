/*
 * Builds the request parameters for each order call and posts them through the shared
 * RetrofitManager instance to its endpoint. The response goes to the caller's Observer, and
 * nothing is parsed or cached here.
 */
package com.belteno.android.app.mvp.mine.order.fragment;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class OrderTask implements OrderContract.Task {
    @Override
    public void getOrderList(int currentPage, String orderStatus, Observer<String> observable) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        // The status string is sent as given, and the fragment never passes "8" here because it
        // sends that status to getRefund instead.
        params.put("orderStatus", orderStatus);
        RetrofitManager.getInstance().post("order/getorderlist", params, observable);
    }

    @Override
    public void ConfirmGetGoods(String id, Observer<String> observable) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitManager.getInstance().post("order/userConfirmGetGoods", params, observable);
    }

    @Override
    public void getRefund(int currentPage, Observer<String> observer) {
        Map<String, Object> params = new HashMap<>();
        // The refund list request sends only the page number, with no status filter.
        params.put("currentPage", currentPage);
        RetrofitManager.getInstance().post("order/getOrderListForRefund", params, observer);
    }
}

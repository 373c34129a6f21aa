/*
 * Builds a form parameter map for each order request and posts it to a server path through the
 * shared RetrofitManager instance. The observer is handed over so the caller receives the
 * response. Order lists and refund lists are paged by currentPage, while receipt confirmation
 * sends only the order id.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class OrderTypeTask implements OrderTypeContract.Task {
    @Override
    public void getOrderList(int currentPage, String orderType, String orderFlag, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("currentPage",currentPage);
        map.put("orderType",orderType);
        map.put("orderFlag",orderFlag);
        RetrofitManager.getInstance().post("order/getOrderListBytype", map, observer);
    }

    @Override
    public void ConfirmGetGoods(String id, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        RetrofitManager.getInstance().post("order/userConfirmGetGoods", map,observer);
    }

    @Override
    public void getRefund(int currentPage, String orderType, Observer observer) {
        // Unlike getOrderList, no orderFlag is sent; orderType is the only filter.
        Map<String,Object> map = new HashMap<>();
        map.put("currentPage",currentPage);
        map.put("orderType",orderType);
        RetrofitManager.getInstance().post("order/getOrderListForRefund", map, observer);
    }
}

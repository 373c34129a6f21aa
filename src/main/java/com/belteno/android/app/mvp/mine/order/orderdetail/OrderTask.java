/*
 * Sends the two order requests as POSTs through the shared RetrofitManager, each with a one-entry
 * parameter map, and hands the caller's observer straight to it.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class OrderTask implements OrderDetailContract.Task {

    @Override
    public void getOrderDetail(String id, Observer observer) {

        Map<String,Object> params = new HashMap<>();
        // The detail request sends the id as "order_no", while the confirm request sends it as
        // "id".
        params.put("order_no", id);

        RetrofitManager.getInstance().post("order/getorderdetail",params,observer);
    }

    @Override
    public void ConfirmGetGoods(String orderId, Observer observer) {

        Map<String,Object> params = new HashMap<>();
        params.put("id", orderId);

        RetrofitManager.getInstance().post("order/userConfirmGetGoods",params,observer);
    }
}

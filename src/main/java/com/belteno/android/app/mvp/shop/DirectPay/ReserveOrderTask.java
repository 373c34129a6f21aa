/*
 * Posts a reservation as a form to order/reserveOrder through the shared RetrofitManager, sending
 * the caller's JSON string under reserveOrder and a fixed mode of 2. The reply goes to the
 * caller's observer.
 */
package com.belteno.android.app.mvp.shop.DirectPay;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ReserveOrderTask implements ReserveOrderContract.Task {
    @Override
    public void submitReserveOrder(String reserveData, Observer observer) {
        Map<String,Object> map=new HashMap<>();
        map.put("reserveOrder",reserveData);
        map.put("mode",2);
        RetrofitManager.getInstance().postForm("order/reserveOrder",map,observer);
    }
}

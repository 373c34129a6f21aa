/*
 * Builds the form parameters for a cancel request and posts them to "order/cancelorder" through
 * the shared RetrofitManager instance, which reports the result to the caller's observer.
 */
package com.belteno.android.app.mvp.mine.order;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class OrderCancelTask implements OrderCancelContract.Task {
    @Override
    public void onCancelOrder(String orderno,int reasontype, String reasoncontent,Observer observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_no", orderno);
        // reasontype is the reason's row index from UserCancelOrder, 0 to 3.
        params.put("reason_type", reasontype);
        params.put("reson_content", reasoncontent);
        RetrofitManager.getInstance().post("order/cancelorder",params,observer);
    }
}

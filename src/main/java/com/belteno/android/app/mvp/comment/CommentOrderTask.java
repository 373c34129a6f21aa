/*
 * Sends the order-comment request by putting the order number into a one-entry map under order_no
 * and posting it through the shared RetrofitManager, which hands the response to the given
 * observer.
 */
package com.belteno.android.app.mvp.comment;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CommentOrderTask implements CommentOrderContract.Task {
    @Override
    public void getOrderComment(String order, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", order);
        RetrofitManager.getInstance().post("order/getordercomment", map, observer);
    }
}

/*
 * Builds the message-list request from a page number and a message type and posts it through the
 * shared RetrofitManager, whose result reaches the caller's observer.
 */
package com.belteno.android.app.mvp.home;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class MessageTask implements MessageContract.Task {


    @Override
    public void getMessage(int currentPage, String messageType, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("currentPage",currentPage);
        map.put("message_type",messageType);
        RetrofitManager.getInstance().post("message/messagelist",map,observer);
    }
}

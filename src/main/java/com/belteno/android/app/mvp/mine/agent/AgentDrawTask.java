/*
 * Sends the withdrawal-record query for the agent draw screen. It packs year, month, day, type and
 * the page number into a form map and posts the map to agentUser/withdrawList, and the caller's
 * Observer receives the reply.
 */
package com.belteno.android.app.mvp.mine.agent;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class AgentDrawTask implements AgentDrawContract.Task {
    @Override
    public void getWithdrawList(String year, String month,String day,String type,int currentPage, Observer observer) {

        Map<String,Object> map = new HashMap<>();
        map.put("year",year);
        map.put("month",month);
        map.put("day",day);
        map.put("type",type);
        map.put("currentPage",currentPage);
        RetrofitManager.getInstance().post("agentUser/withdrawList",map,observer);
    }
}

/*
 * Issues the account screen's two server calls: an account-info post with no form fields, and a
 * withdrawal application that posts the amount under scores and the password under password. Both
 * deliver their replies to the given Observer.
 */
package com.belteno.android.app.mvp.mine.agent.account;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class AgentTask implements AgentAccountContract.Task  {
    @Override
    public void agentUser(Observer observer) {
        RetrofitManager.getInstance().post("agentUser/accountInfo",observer);
    }

    @Override
    public void withdrawApply(String s, String s1, Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("scores",s);
        map.put("password",s1);
        RetrofitManager.getInstance().post("agentUser/withdrawApply",map,observer);
    }
}

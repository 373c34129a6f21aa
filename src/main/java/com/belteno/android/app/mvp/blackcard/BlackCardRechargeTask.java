/*
 * Sends a recharge request by putting the amount, as given and unchecked, under "money" in a map
 * posted to Constant.BlackCardRecharge; the caller's observer receives the reply.
 */
package com.belteno.android.app.mvp.blackcard;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.Constant;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BlackCardRechargeTask implements BlackCardRechargeContract.Task {
    @Override
    public void recharge(String money, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        RetrofitManager.getInstance().post(Constant.BlackCardRecharge, map, observer);
    }
}

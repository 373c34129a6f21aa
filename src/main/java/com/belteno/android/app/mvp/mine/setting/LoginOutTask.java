/*
 * Sends the log-out request by posting a one-entry parameter map to the "exit" endpoint through
 * the shared RetrofitManager, passing the caller's Observer through unchanged.
 */
package com.belteno.android.app.mvp.mine.setting;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoginOutTask implements LoginOutContract.Task {
    @Override
    public void LoginOut(Observer observer) {
        Map<String,Object> param = new HashMap<>();
        param.put("mode",2);//退出登录

        RetrofitManager.getInstance().post("exit",param,observer);
    }
}

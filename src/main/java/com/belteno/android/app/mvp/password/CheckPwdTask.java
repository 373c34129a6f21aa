/*
 * Asks the server to verify a password by posting flag and pwd to Constant.CheckUserPwd through
 * RetrofitManager, then hands the reply to the observer.
 */
package com.belteno.android.app.mvp.password;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.Constant;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class CheckPwdTask implements CheckPwdContract.Task {
    @Override
    public void checkPassWord(String flag, String pwd, Observer responseBodyObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("pwd", pwd);
        RetrofitManager.getInstance().post(Constant.CheckUserPwd, map, responseBodyObserver);
    }
}

/*
 * Puts the password and type into a map under the keys "password" and "type". It posts the map to
 * the vipPlus/setPlusPassword path through the RetrofitManager singleton and hands over the
 * caller's observer for the reply.
 */
package com.belteno.android.app.mvp.password.settingpwd;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class SettingPwdTask implements SettingPwdContract.Task {
    @Override
    public void setPwd(String type, String password, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map.put("type", type);

        RetrofitManager.getInstance().post("vipPlus/setPlusPassword", map, observer);
    }
}

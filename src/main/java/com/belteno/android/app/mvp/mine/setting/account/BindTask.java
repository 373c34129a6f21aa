/*
 * Sends the requests that link or unlink a third-party account, posting openid, type and a fixed
 * mode of 2 through the shared RetrofitManager; the reply goes to the given observer.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BindTask implements BindPlatformContract.Task {
    @Override
    public void onBind(String openId, String type, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("type", type);
        // Both methods build the same body and differ only in the request path.
        map.put("mode", 2);
        RetrofitManager.getInstance().post("user/thirdBind", map, observer);
    }

    @Override
    public void unBind(String openId, String type, Observer observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("type", type);
        map.put("mode", 2);
        RetrofitManager.getInstance().post("user/thirdUnbind", map, observer);
    }
}

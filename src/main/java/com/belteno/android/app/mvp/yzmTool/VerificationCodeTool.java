/*
 * Sends two form posts through the shared RetrofitManager: getCode asks for a code for a mobile
 * number and type, and checkCode sends the typed code back as "yzm" with the same mobile and type.
 * Both add "mode" = 2, and the reply text reaches the StringObserver on the main thread.
 */
package com.belteno.android.app.mvp.yzmTool;

import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to send an SMS code to a phone, and checks a code the user typed.
 */
public class VerificationCodeTool {

    public void getCode(String mobile, String type, StringObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        map.put("mode", 2);
        RetrofitManager.getInstance().post(Constant.GETCODE, map, observer);
    }

    public void checkCode(String mobile, String code, String type, StringObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("yzm", code);
        map.put("type", type);
        map.put("mode", 2);
        RetrofitManager.getInstance().post(Constant.CHECKCODE, map, observer);
    }
}

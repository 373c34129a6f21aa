/*
 * Builds the form for each request and posts it through RetrofitManager to a relative path,
 * passing the caller's Observer along. Every request sends mode 2, as an integer for code and
 * register and as a string for login. Every request also sends the device's ANDROID_ID, read
 * through the application's content resolver.
 */
package com.belteno.android.app.mvp.register;

import android.provider.Settings;

import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class RegisterTask implements RegisterContract.Task {
  @Override public void getCode(String phone, Observer observer) {
    Map<String, Object> parmars = new HashMap<>();
    parmars.put("mobile", phone);
    parmars.put("mode", 2);
    parmars.put("deviceid", Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
        Settings.Secure.ANDROID_ID));
    RetrofitManager.getInstance().post("register/getyzm", parmars, observer);
  }

  @Override
  public void Register(String phone, String code, String password, String password2, String inviteCode,
      Observer observer) {
    // The confirmation password goes out as password2. The invite code is sent even when empty.
    Map<String, Object> parmars = new HashMap<>();
    parmars.put("mobile", phone);
    parmars.put("yzm", code);
    parmars.put("password", password);
    parmars.put("password2", password2);
    parmars.put("mode", 2);
    parmars.put("register_invite_code", inviteCode);
    parmars.put("deviceid", Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
        Settings.Secure.ANDROID_ID));
    RetrofitManager.getInstance().post("register/register", parmars, observer);
  }

  @Override
  public void login(String phone, String pwd, String loginType, String openid, String canshu, String mode, Observer observer) {
    // Here the caller's mode argument goes out as type, while the mode key is fixed to "2". The
    // code argument fills yzm, and the device id key is device_id rather than deviceid.
    HashMap<String, Object> parmars = new HashMap<>();
    parmars.put("mobile", phone);
    parmars.put("password", pwd);
    parmars.put("mode", "2");
    parmars.put("loginType", loginType);
    parmars.put("openid", openid);
    parmars.put("yzm", canshu);
    parmars.put("device_id", Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
        Settings.Secure.ANDROID_ID));
    parmars.put("type", mode);
    RetrofitManager.getInstance().post("loginApp", parmars, observer);
  }
}

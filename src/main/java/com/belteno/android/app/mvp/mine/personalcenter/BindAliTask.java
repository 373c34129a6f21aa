/*
 * Sends the Alipay bind request as a POST to user/bindAlipayAccount through the shared
 * RetrofitManager, with the account and name in a map.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class BindAliTask implements BindAliContract.Task {
  @Override
  public void bindAccount(String account, String name, Observer observer) {
    // Each call builds a new map, so separate bind requests share no state.
    Map<String,Object> map = new HashMap<>();
    map.put("alipay_account",account);
    map.put("alipay_name",name);
    RetrofitManager.getInstance().post("user/bindAlipayAccount",map,observer);
  }
}

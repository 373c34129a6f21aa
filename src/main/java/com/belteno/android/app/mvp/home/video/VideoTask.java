/*
 * Posts the requested page number, as a string under the key page, to the short-video list
 * endpoint through the shared RetrofitManager, passing the caller's observer along for the
 * response.
 */
package com.belteno.android.app.mvp.home.video;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class VideoTask implements VideoContract.Task {
    @Override
    public void getVideoList(int page, Observer callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        RetrofitManager.getInstance().post("vip_stvideo/loadStVideoList", params, callBack);
    }
}

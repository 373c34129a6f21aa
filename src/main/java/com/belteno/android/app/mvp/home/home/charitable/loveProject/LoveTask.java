/*
 * Sends the page number as currentPage in a POST to the project page list endpoint through the
 * shared RetrofitManager instance, and the given observer receives the result.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoveTask implements LovePorjectContract.Task {
    @Override
    public void getLoveProject(int currentPage,Observer observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("currentPage",currentPage);
        RetrofitManager.getInstance().post("loveProject/projectPageList",map,observer);
    }
}

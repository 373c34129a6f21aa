/*
 * Posts a page request through the shared RetrofitManager to one fixed endpoint path. The body
 * holds only the page number, and the caller's observer receives the reply.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;

public class DonationTask implements DonationRecordContract.Task {
    @Override
    public void getRecods(int currentPage, Observer observer) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("currentPage", currentPage);
        RetrofitManager.getInstance().post("secondBlackCard/getMyMoneyLogPageList", objectHashMap, observer);
    }
}

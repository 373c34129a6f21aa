/*
 * Builds the request for one page of love-credit records and sends the page number under the key
 * currentPage to an endpoint path through the shared RetrofitManager instance. The caller's
 * Observer receives the result.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoveFootTask implements LoveFootContract.Task {


    @Override
    public void getLoveFootPrint(int page, Observer observer) {
        Map<String ,Object> params=new HashMap<>();
        params.put("currentPage",page);
        RetrofitManager.getInstance().post("loveCredit/getLoveCredit",params,observer);
    }
}

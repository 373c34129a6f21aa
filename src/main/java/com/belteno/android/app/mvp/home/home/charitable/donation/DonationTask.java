/*
 * Turns each donation request into a parameter map and posts it to a relative endpoint through the
 * shared RetrofitManager instance. The caller's Observer is passed on so the response reaches the
 * presenter. Each call builds a fresh HashMap, so calls share no state.
 */
package com.belteno.android.app.mvp.home.home.charitable.donation;

import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class DonationTask implements DonationContract.Task {
    @Override
    public void getCashDonation(double money, Observer observer) {
        // The map keys are the field names sent with the request, so renaming one changes what the
        // request sends.
        Map<String,Object> map=new HashMap<>();
        map.put("loveFund",money);
        map.put("payType",0);
        RetrofitManager.getInstance().post("lovefund/confirmLoveFund",map,observer);
    }

    @Override
    public void getCharityDonation(int loveBank, int month_love, String password, Observer observer) {
        Map<String,Object> map=new HashMap<>();
        map.put("loveCoin",loveBank);
        map.put("month_love",month_love);
        map.put("love_password",password);
        RetrofitManager.getInstance().post("lovecoin/loveCoinDonation",map,observer);
    }

    @Override
    public void projectDonation(int id, double money, Observer observer) {
        Map<String,Object> map=new HashMap<>();
        map.put("projectid",id);
        map.put("money",money);
        map.put("mode",2);
        RetrofitManager.getInstance().post("loveProject/saveLoveProjectOrder",map,observer);
    }

    @Override
    public void saveLoveHelpOrder(String projectId, double money, Observer observer) {
        Map<String,Object> map=new HashMap<>();
        // The project id goes under helpid here as a String, unlike projectDonation, which sends
        // an int under projectid.
        map.put("helpid",projectId);
        map.put("money",money);
        map.put("mode",2);
        RetrofitManager.getInstance().post("lovefund/saveLoveHelpOrder",map,observer);
    }
}

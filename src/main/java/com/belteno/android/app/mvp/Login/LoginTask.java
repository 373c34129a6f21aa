/*
 * Builds the form maps for the two login requests and posts them through RetrofitManager, which
 * reports the outcome to the Observer the caller passes in. login reads the city row stored under
 * key 1 from DBHelper to attach its city id and map point, while thirdLogin turns a platform name
 * into a numeric type code. Both send mode 2 and the device's Android ID, under the keys device_id
 * and deviceid respectively.
 */
package com.belteno.android.app.mvp.Login;

import android.provider.Settings;

import cn.sharesdk.framework.Platform;

import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.net.RetrofitManager;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class LoginTask implements LoginContract.Task{


    @Override
    public void login(String mobile, String password, String loginType, String openid, String yzm, String type, Observer observer) {
        // Loads the city row stored under key 1; its city id and map point go into the map below.
        GaoDeCityEntity cityInfo = DBHelper.getInstance().getCityInfo().load(1L);
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("password",password);
        map.put("mode","2");
        map.put("loginType",loginType);
        map.put("openid",openid);
        map.put("yzm",yzm);
        map.put("device_id",Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), "android_id"));
        map.put("type",type);
        map.put("cityid", cityInfo.getCityId());
        map.put("map_point", cityInfo.getMapPoint());
        RetrofitManager.getInstance().post("loginApp",map,observer);
    }

    @Override
    public void thirdLogin(String phone, String picurl, String name, int sex, String type, Platform platform,Observer observer) {
        int typeNo = 0;//3:qq，4:微信，5:微博，其余为0
        // Matching is exact and case-sensitive, so for example "wechat" falls through and sends
        // type 0.
        if(type.equals("QQ")){
            typeNo = 3;
        }else if(type.equals("Wechat")){
            typeNo = 4;
        }else if(type.equals("SinaWeibo")){
            typeNo = 5;
        }
        Map<String,Object> map = new HashMap<>();
        // The phone argument is what goes out as openid; name and platform are never put in the
        // map.
        map.put("openid",phone);
        map.put("headpic",picurl);
        map.put("sex",String.valueOf(sex));
        map.put("mode","2");
        map.put("type",String.valueOf(typeNo));
        map.put("deviceid",Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), "android_id"));
        RetrofitManager.getInstance().post("thirdLogin",map,observer);
    }
}

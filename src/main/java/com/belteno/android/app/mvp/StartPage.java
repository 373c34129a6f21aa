/*
 * Launch screen that decides where the app goes first. onCreate fires three requests that cache
 * city data (all cities, open cities, hot open cities) and asks for a batch of runtime
 * permissions. Every permission answer starts a location lookup. The first non-null location
 * result requests the ad banner for the located city, or for a fixed fallback id when the fix
 * failed, and isFristLoad stops later results from requesting again. The banner reply picks
 * StartActivity, BootPageActivity or HomeActivity. getLocalCity then stores the city record with
 * id 1 and launches that screen. onDestroy saves todayTime and sets the "key" preference to true.
 */
package com.belteno.android.app.mvp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.belteno.android.app.GaoMap.GDLocationUtil;
import com.belteno.android.app.bean.HomeBean;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.OpenCityVo;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.StatusbarUtils;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

/**
 * 启动页
 */
public class StartPage extends AppCompatActivity {
    /**
     * Cleared after the first non-null location callback. A null location leaves it true, so a
     * later callback can still request the banner.
     */
    boolean isFristLoad = true;
    /**
     * Only isTodayFirstLogin assigns it, in yyyy-MM-dd form. saveExitTime stores it as it stands,
     * including null if that method hasn't run.
     */
    private String todayTime;//当前登录的时间
    /**
     * The linked set drops duplicate tags and keeps insertion order, and it grows with each
     * getBanner call.
     */
    private Set<String> cityIds = new LinkedHashSet<>();//城市id

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtils.enableTranslucentStatusbar(this);
        // These city requests only cache their results, and nothing in this class waits for them
        // before navigating.
        getAllCityData(); //获取全部城市列表
        loadCity();//获取开通城市列表
        requestPermissions();//请求权限
        getHotOpenCity();//获取热门开通城市列表
    }

    /**
     * 获取热门操作城市
     */
    private void getHotOpenCity(){
        // On success the whole response is parsed as OpenCityVo and stored in Hawk under
        // "hot_open". A failure keeps whatever was stored before.
        RetrofitManager.getInstance().post("city/getOnlyCityIsOpen",new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean success = jsonObject.getBoolean("success");
                if (success){
                    Hawk.put("hot_open", com.alibaba.fastjson.JSONObject.parseObject(response,OpenCityVo.class));
                }
            }

            @Override
            protected void onFaild(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
         RxPermissions rxPermission = new RxPermissions(this);

            // requestEach emits one Permission per entry, so startLocation runs once for every
            // answer, granted or denied. isFristLoad guards against repeated navigation.
            rxPermission
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_CALENDAR
                            , Manifest.permission.READ_CALL_LOG
                            , Manifest.permission.READ_CONTACTS
                            , Manifest.permission.READ_PHONE_STATE
                            , Manifest.permission.READ_SMS, Manifest.permission.RECORD_AUDIO
                            , Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW
                            , Manifest.permission.CALL_PHONE
                            , Manifest.permission.SEND_SMS
                    )
                    .subscribe(new Action1<Permission>() {
                        @Override
                        @SuppressLint("LongLogTag")
                        public void call(Permission permission) {
                            // Without the location permission the fix fails, and the fallback city is taken.
                            startLocation();
                            // None of these branches acts, so the answer only matters through its
                            // effect on the location lookup started above.
                            if (permission.granted) {
                                // `permission.name` is granted !
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // `permission.name` is denied but can ask again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                            }
                        }
                    });

    }

    /**
     * 跳转权限设置界面
     */
    public void gotoPermissionSetting() {
        // The package URI opens this app's own system details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }


    /**
     * Each call starts a fresh lookup, so one permission answer can bring several callbacks.
     * Navigation hangs on the first non-null result only.
     */
    private void startLocation() {

        // 获取定位信息
        GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        if (isFristLoad) {
                            // The banner city id comes from the located city's name through
                            // Util.getCityId.
                            getBanner(Util.getCityId(StartPage.this,aMapLocation.getCity()),aMapLocation);
                        }
                        isFristLoad = false;
                        // The city name is saved on every callback, not only on the first one.
                        Util.saveSharedPreferences(StartPage.this,"name",aMapLocation.getCity());
                        Log.e("----------","执行次数");
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        // On the first failure the banner for the fallback city id "109006" is
                        // requested; like the success branch, later callbacks don't navigate again.
                        if (isFristLoad) {
                            getBanner("109006",aMapLocation);
                        }
                        isFristLoad = false;
                        Util.saveSharedPreferences(StartPage.this,"name",aMapLocation.getCity());
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Once "key" is true, a later launch without a banner goes to HomeActivity instead of
        // BootPageActivity.
        super.onDestroy();
        saveExitTime();
        Util.saveSharedPreferences(StartPage.this, "key", true);
    }

    /**
     * Builds the city record with id 1 from the location, or from a fixed default when the fix
     * failed. It then decides whether to save it or to hand the location to the next screen, and
     * always starts that screen and finishes this one.
     */
    private void getLocalCity(Intent it,AMapLocation aMapLocation){
        // The stored record is read before any write, so the comparison below uses the previous
        // launch's value.
        GaoDeCityEntity cityInfo = DBHelper.getInstance().getCityInfo().load(1l);
        GaoDeCityEntity city = new GaoDeCityEntity();
        city.setId(1l);
        //定位成功
        if (aMapLocation.getErrorCode() == 0) {
            // Every "市" character is removed from the city name before storing.
            city.setCityName(aMapLocation.getCity().replace("市", ""));
            city.setMapPoint(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
            city.setLatitude(aMapLocation.getLatitude());
            city.setLongitude(aMapLocation.getLongitude());
            city.setAddressDetail(aMapLocation.getAddress());
            city.setCityArea(aMapLocation.getDistrict());
            city.setCityId(Util.getCityId(this, aMapLocation.getCity()));
        } else {//定位失败
            city.setCityName("南通");
            city.setMapPoint("31.92314,120.94419");
            city.setLatitude(31.92314);
            city.setLongitude(120.94419);
            city.setAddressDetail("星湖101");
            city.setCityArea("崇川区");
            city.setCityId("109006");
            // The failed-fix default is written here at once, so in that case the stored record is
            // replaced whatever the comparison below decides.
            DBHelper.getInstance().getCityInfo().insertOrReplace(city);
        }
        //数据库有数据
        if (cityInfo != null) {
            //城市相同,则覆盖缓存数据
            if (cityInfo.getCityArea().equals(aMapLocation.getDistrict())) {
                DBHelper.getInstance().getCityInfo().insertOrReplace(city);
            } else {
                // When the districts differ, a successful fix is not saved. The location goes to
                // the next screen in the intent instead.
                Bundle bundle = new Bundle();
                bundle.putParcelable("aMapLocation", aMapLocation);
                it.putExtras(bundle);
            }
        } else { //插入数据
            DBHelper.getInstance().getCityInfo().insertOrReplace(city);

        }
        startActivity(it);
        finish();
    }


    /**
     * 是否是第一次登录
     */
    private void isTodayFirstLogin() {
        String time = "yyyy-MM-dd";
        SimpleDateFormat dformat = new SimpleDateFormat(time);
        todayTime = dformat.format(new Date());
        String time1 = Util.getSharedPreferences(this, "login_time");
        long setSignHint = Util.getSharedPreferencesLong(this, "setSignHint");//是否设置签到提醒 1=是
        // The reminder is scheduled only when the stored login date differs from today and the
        // sign-in reminder flag is not 1.
        if (!TextUtils.equals(todayTime, time1) && setSignHint != 1) {

            getPush();
        }
    }

    private void saveExitTime() {
        //保存当前登入时间
        Util.saveSharedPreferences(this, "login_time", todayTime);
    }

    //本地推送
    private void getPush() {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setContent("签到提醒");
        ln.setTitle("签到提醒");
        // The local notification fires 10 seconds from now, and its extras carry {"page":90}.
        ln.setBroadcastTime(System.currentTimeMillis() + 10 * 1000);// 10秒后
        Map<String, Object> map = new HashMap<>();
        map.put("page",90);
        JSONObject jsonObject = new JSONObject(map);
        ln.setExtras(jsonObject.toString());
        JPushInterface.addLocalNotification(getApplicationContext(), ln);
    }
    /**
     * 根据城市获取广告图
     */
    private void getBanner(String id,final AMapLocation aMapLocation){
        // Each call adds "city_id_" plus the id and sends the whole set as push tags with sequence
        // number 5.
        cityIds.add("city_id_" + id);
        JPushInterface.setTags(this, 5, cityIds);
        Map<String, Object> mapBanner = new HashMap<>();
        mapBanner.put("mode", "0");
        mapBanner.put("cityid", id);
        mapBanner.put("position", "a");
        RetrofitManager.getInstance().post("firstpage/getAdvertisementList", mapBanner, new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);

                boolean success = jsonObject.getBoolean("success");
                //success为true时跳转到广告页面，否则跳转到引导页,之后跳转到其他页面
                if (success){
                    // Only the first banner is used. A null or empty list falls through to the
                    // boot-or-home choice below.
                    List<HomeBean> list = JSONArray.parseArray(jsonObject.getString("result"), HomeBean.class);

                    if (list != null && !list.isEmpty()) {
                        Intent it =new Intent(StartPage.this,StartActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("banner", list.get(0));
                        it.putExtras(bundle);
                        getLocalCity(it,aMapLocation);
                        return;
                    }
                }
                Intent intent;
                // "key" stays false until the first onDestroy, so a first launch goes to
                // BootPageActivity.
                if (!Util.getSharedPreferencesBoolean(StartPage.this, "key")) {
                    intent = new Intent(StartPage.this, BootPageActivity.class);
                } else {
                    intent = new Intent(StartPage.this, HomeActivity.class);
                }
                getLocalCity(intent,aMapLocation);
            }

            @Override
            protected void onFaild(Throwable e) {
                // A failed request takes the same boot-or-home choice as a reply with no banner.
                Intent intent;
                if (!Util.getSharedPreferencesBoolean(StartPage.this, "key")) {
                    intent = new Intent(StartPage.this, BootPageActivity.class);
                } else {
                    intent = new Intent(StartPage.this, HomeActivity.class);
                }
                getLocalCity(intent,aMapLocation);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 加载开通城市数据
     */
    private void loadCity(){
        // On success the result string is stored in preferences under "city_data" and in database
        // row 1 with the request URL. insertOrReplace keeps that one row current.
        RetrofitManager.getInstance().post("city/loadCitys", new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean success = jsonObject.getBoolean("success");
                if (success){
                    //保存城市数据
                    String result = jsonObject.getString("result");
                    Util.saveSharedPreferences(StartPage.this,"city_data",result);
                    StartPageEntity startPage = new StartPageEntity(1l,"https://www.app-server.example:446/city/loadCitys",result);
                    DBHelper.getInstance().getStarPageData().insertOrReplace(startPage);
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取全部城市数据
     */
    private void getAllCityData(){
        // The all-city result is kept only in preferences under "city_data_all". A failure leaves
        // the previous value in place.
        RetrofitManager.getInstance().post("city/getAllCitys", new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean success = jsonObject.getBoolean("success");
                if (success){
                    String result = jsonObject.getString("result");
                    Util.saveSharedPreferences(StartPage.this,"city_data_all",result);
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

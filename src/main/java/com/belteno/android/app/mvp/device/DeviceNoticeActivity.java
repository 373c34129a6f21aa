/*
 * System-notice screen that also logs the user out. onCreate marks the notice as shown and renders
 * the HTML hint and the current date. It then deletes the stored user info and the saved password,
 * token, phone and OpenId. Next it asks the server whether a session is still logged in, and if
 * so, LoginOut posts an exit request. The device-manager button opens DeviceManager.
 */
package com.belteno.android.app.mvp.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DeviceNoticeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    /**
     * Notice hint rendered as HTML, in which the inner span names the device-management button in
     * an accent colour.
     */
    private String device = "<span>可点击下方<span href=\"javscript:void(0)\" style=\"color: #F8A120;\" >设备管理</span>按钮直接进行设置</span>";
    @BindView(R.id.device_comment)
    TextView deviceComment;
    @BindView(R.id.tv_device_manager)
    TextView tvDeviceManager;
    @BindView(R.id.date)
    TextView dateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_notice);
        ButterKnife.bind(this);
        // Stores the flag showDeviceNotice as true in shared preferences.
        Util.saveSharedPreferences(this,"showDeviceNotice",true);
        deviceComment.setText(Html.fromHtml(device));
        toolbarTitle.setText("系统公告");
        toolbarTitle.setTextColor(Color.BLACK);
        initToolBar(toolbar,false,"");
        // Shows the current date, formatted by Util.StamToYearMonthDay.
        Date date=new Date(System.currentTimeMillis());
        dateView.setText(Util.StamToYearMonthDay(date));
        // Local login data is cleared before the server check below, whatever the server later
        // replies.
        Hawk.delete("user_info");
        Util.removeKeySharedPreferences(this,"password");
        Util.removeKeySharedPreferences(this,"token");
        Util.removeKeySharedPreferences(this,"telphone");
        Util.removeKeySharedPreferences(this,"OpenId");
        isLogin();
    }

    @OnClick(R.id.tv_device_manager)
    public void onViewClicked() {
        startActivity(new Intent(this,DeviceManager.class));
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
    private void isLogin(){RetrofitManager.getInstance().post("isLogin", new StringObserver() {
        @Override
        public void onComplete() {

        }

        @Override
        protected void onSuccess(String json) throws Exception {
            JSONObject jsonObject= JSON.parseObject(json);
            // The exit request is sent only when the success flag is true; a false flag or a
            // network error does nothing.
            boolean flag=jsonObject.getBoolean("success");
            if(flag){
                LoginOut();
            }
        }

        @Override
        protected void onFaild(Throwable e) {

        }
    });
    }
    private void LoginOut(){
        Map<String,Object> params=new HashMap<>();
        params.put("mode",2);
        // The result of the exit request is ignored in every callback.
        RetrofitManager.getInstance().post("exit", params, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String json) throws Exception {

            }
        });
    }
}

/*
 * Runs the settings screen. onCreate builds a list of menu rows with a log-out footer, routes row
 * taps to other screens or actions, and attaches a LoginOutPresenter that reports back through
 * onSuccess. Tapping the footer opens a confirm dialog whose confirm button calls the presenter. A
 * successful reply ends the chat session, posts a bus event, removes the stored user data and
 * returns to HomeActivity. getDatas and getVerName supply the row texts before the adapter is
 * created.
 */
package com.belteno.android.app.mvp.mine.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ItemPositionDecoration;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.setting.account.AccountSecurity;
import com.belteno.android.app.mvp.mine.setting.vo.SettingVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.DataCleanManager;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;
import com.sobot.chat.SobotApi;

import java.util.ArrayList;
import java.util.List;

public class SettingCenter extends BaseActivity<LoginOutContract.Presenter> implements LoginOutContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.setting_menu)
    RecyclerView settingMenu;

    private View footerView;
    private RadiusTextView loginOut;
    /**
     * Built once in onCreate and shown again on each tap of the log-out button.
     */
    private AlertView alertView;
    /**
     * Row labels in display order; getDatas and the click switch both refer to them by index, so a
     * reorder must update both.
     */
    private String[] menus = new String[]{"账号、设备安全", "消息设置", "清空缓存", "关于我们", "给APP评分", "公告协议", "渠道招商", "版本号"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_center);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The footer is inflated before the adapter exists so it can be attached right after
        // setAdapter and searched for the log-out button.
        footerView = inflate(R.layout.layout_login_out);
        toolbarTitle.setText("设置");
        toolbar.setRecourseColor("#cccccc");
        settingMenu.setLayoutManager(new LinearLayoutManager(this));
        settingMenu.addItemDecoration(new ItemPositionDecoration(3));

        //数据
        final List<SettingVo> datas = getDatas();
        // The adapter keeps this same datas list, so changing an entry in place and notifying its
        // position is enough to redraw that row.
        SettingAdapter settingAdapter = new SettingAdapter(R.layout.item_setting_menu, datas);
        settingMenu.setAdapter(settingAdapter);
        settingAdapter.setFooterView(footerView);
        // The log-out button lives inside the footer rather than the activity layout, so it is
        // found through footerView and not by binding.
        loginOut = (RadiusTextView) footerView.findViewById(R.id.login_out);
        // The presenter's constructor calls setPresenter on this activity, which stores it in
        // mPresenter; the dialog below depends on that before any tap.
        new LoginOutPresenter(this);
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the menus array order; any position without a case is ignored.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(SettingCenter.this, AccountSecurity.class);
                        startActivity(intent);
                        break;
                    //跳转 消息设置
                    case 1:
                        Intent intent1 = new Intent(SettingCenter.this, MessageSetting.class);
                        startActivity(intent1);
                        break;
                    case 2://清空缓存
                        DataCleanManager.clearAllCache(SettingCenter.this);
                        // Instead of measuring the cache again, the row's description is
                        // overwritten with a fixed text. Passing a payload to notifyItemChanged
                        // asks RecyclerView to update only that one row.
                        datas.get(position).setSettingDescribe("0K");
                        adapter.notifyItemChanged(position,"ffff");
                        break;
                    case 3://关于我们
                        Intent intent2 = new Intent(SettingCenter.this,WebViewActivity.class);
                        intent2.putExtra("url","https://www.app.example:91//app_static/html/about.html");
                        startActivity(intent2);
                        break;
                    case 4://给APP评分
                        launchAppDetail();
                        break;
                    case 5://公告协议
                        Intent intent3 = new Intent(SettingCenter.this,WebViewActivity.class);
                        intent3.putExtra("url","https://www.app.example:91//app_static/html/help_list.html");
                        startActivity(intent3);
                        break;
                    case 6://渠道招商
                        Intent intent4 = new Intent(SettingCenter.this,WebViewActivity.class);
                        intent4.putExtra("url","https://www.app.example/VipPhone/shopApply/toApply");
                        startActivity(intent4);
                        break;
                }
            }
        });
        // The dialog has a cancel label and one other button; its listener gets that button's
        // index.
        alertView = new AlertView("系统提示", "确认退出登录吗?", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Log.e("tagObject",""+  position+o);
                // Only position 0, the single confirm button, starts the log-out request; any
                // other position does nothing here.
                if (position==0){
                    mPresenter.LoginOut();
                }
            }
        }).setCancelable(true).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertView.show();
            }
        });
    }

    /**
     * Builds one SettingVo per label. Index 2 gets the current cache size from DataCleanManager,
     * the last index gets the app version name, and every other row gets an empty description. If
     * reading the cache size throws, the exception is only printed and that row is not added,
     * leaving the list one entry shorter.
     */
    private List<SettingVo> getDatas() {
        List<SettingVo> list = new ArrayList<>();
        for (int i = 0; i < menus.length; i++) {
            if (i == 2) {//清空缓存
                try {
                    // Appending an empty string turns the size value into its text form for the
                    // description.
                    list.add(new SettingVo(menus[2], DataCleanManager.getTotalCacheSize(SettingCenter.this)+""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == menus.length - 1) {//版本号
                list.add(new SettingVo(menus[i], getVerName()));
            } else {
                list.add(new SettingVo(menus[i], ""));
            }
        }
        return list;
    }

    // 应用市场
    private void launchAppDetail() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
    }

    @Override
    public void setPresenter(@NonNull LoginOutContract.Presenter presenter) {
        // Rejects a null presenter with a NullPointerException before storing it in mPresenter,
        // which the confirm dialog calls.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String msg) {
        // Reads the "success" flag from the JSON reply; when it is false, nothing is cleared and
        // the screen stays open.
        boolean success = JSON.parseObject(msg).getBoolean("success");
        if (success){
            //退出客服会话
            SobotApi.exitSobotChat(this);
            //通知上一层注销
            Bus.getDefault().post(new LoginOutTask());
            // Removes the cached user info and then the saved login keys one by one; "agree" is
            // removed through the application context, and the rest through this activity.
            Hawk.delete("user_info");
            Util.removeKeySharedPreferences(BaseApplication.getInstance(),"agree");
            Util.removeKeySharedPreferences(this,"level");
            Util.removeKeySharedPreferences(this,"password");
            Util.removeKeySharedPreferences(this,"token");
            Util.removeKeySharedPreferences(this,"telphone");
            Util.removeKeySharedPreferences(this,"OpenId");
            Intent intent = new Intent(SettingCenter.this,HomeActivity.class);
            //别名设置
            JPushInterface.setAlias(this,2,"");
            startActivity(intent);
            // Finishing this screen after starting HomeActivity keeps Back from returning to
            // settings once the user is logged out.
            finish();
        }
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    private String getVerName() {
        // Starts empty so the version row shows no text if the package lookup fails.
        String verName = "";
        try {
            // Flag 0 asks for the basic package info only, which is enough to read versionName.
            verName = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;

    }

}

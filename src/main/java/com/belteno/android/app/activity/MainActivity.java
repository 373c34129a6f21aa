/*
 * Hosts the four main tabs (home, brand, cart, mine) through a FragmentTabAdapter driven by a
 * RadioGroup. It also starts the push service and JPush, and listens for login and logout
 * broadcasts. An optional "page" extra picks the starting tab, and a cart request at startup
 * probes the session and reports the result to tabAdapter.setLogin. The logout receiver reopens
 * LoginActivity with LoginOut = 1. Exiting with the back key needs two presses within two seconds.
 */
package com.belteno.android.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.FragmentTabAdapter;
import com.belteno.android.app.fragment.BrandFragment;
import com.belteno.android.app.fragment.HomeFragment;
import com.belteno.android.app.fragment.MineFragment;
import com.belteno.android.app.fragment.ShoppingCarFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.jPush.ServerPushService;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MainActivity extends FragmentActivity {

    /**
     * Order matters: indexes 0 to 3 are home, brand, cart and mine, and FragmentTabAdapter pairs
     * them with the tabs of the RadioGroup.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private RadioGroup rgs;
    //声明Fragment变量
    public HomeFragment homeFragment;
    BrandFragment brandFragment;
    public ShoppingCarFragment shopFragment;
    MineFragment mineFragment;
    public FragmentTabAdapter tabAdapter;

    private MyBroadcast broadCast;

    private MyBroadcast1 broadCast1;
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 starts on the home tab, 2 starts on the mine tab, and any other value, including the
        // default 0, leaves the adapter's initial tab.
        int page = getIntent().getIntExtra("page", 0);
        setContentView(R.layout.activity_main);

        startService(new Intent(this, ServerPushService.class));

        init();


        broadCast = new MyBroadcast();
        broadCast1 = new MyBroadcast1();
        // The filters use the constants defined by LoginActivity and SettingActivity, so the
        // action strings are kept in one place.
        IntentFilter filter = new IntentFilter(LoginActivity.ACTION_LOGIN_SUCCESS);
        IntentFilter filter1 = new IntentFilter(SettingActivity.ACTION_LOGGED_OUT);
        registerReceiver(broadCast, filter);
        registerReceiver(broadCast1, filter1);


        //创建主页Fragment
        homeFragment = new HomeFragment();

        brandFragment = new BrandFragment();
        shopFragment = new ShoppingCarFragment();
        mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(brandFragment);
        fragments.add(shopFragment);
        fragments.add(mineFragment);
        rgs = (RadioGroup) findViewById(R.id.tabs_rg);
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.tab_content, rgs);

        if (page == 1) {

            tabAdapter.startFragmentViewid(R.id.tab_home);
        } else if (page == 2) {
            tabAdapter.startFragmentViewid(R.id.tab_mine);
        }
        LoginStatus();

    }

    //判断登录状态
    private void LoginStatus() {
        HttpUtil httpUtil = HttpUtil.instance(this);
        // The cart request doubles as a session probe. A parsed response with a "message" key
        // calls setLogin(true), and a parse exception calls setLogin(false). A response without
        // that key, or a network failure, leaves the login state unchanged.
        httpUtil.post("http://mall.example/api/v1/cart/myshopCart", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = JSON.parseObject(responseString);
                    if(json.containsKey("message")){
                        tabAdapter.setLogin(true);
                    }
                }catch (Exception e){
                    tabAdapter.setLogin(false);
                }
            }
        });
    }


    //退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Presses more than 2000 ms apart only show the toast and restart the timer. For
            // example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms show
            // the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Back is always consumed here, so the default handling never finishes this activity
            // on its own.
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    //登录成功广播接收器
    public class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Receives LoginActivity's success broadcast and passes false to tabAdapter.setLogin.
            tabAdapter.setLogin(false);
        }
    }

    //需要登录广播接收器
    public class MyBroadcast1 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
          // On logout, setLogin(true) is called and LoginActivity is opened with LoginOut = 1,
          // which makes it block the back key. CLEAR_TOP reuses an existing LoginActivity in the
          // task.
          tabAdapter.setLogin(true);
            Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
            intent1.putExtra("LoginOut", 1);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(intent1);
        }
    }


    private void init() {
        JPushInterface.init(getApplicationContext());
    }


    /**
     * Public static flag that nothing in this class writes.
     */
    public static boolean isForeground = false;

    //在切换fragment的时候，重新获取fragment保存
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Each tab field is filled only while it is still null, so the first attached instance of
        // each fragment type is kept, and fragments of other types are ignored.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        } else if (brandFragment == null && fragment instanceof BrandFragment) {
            brandFragment = (BrandFragment) fragment;
        } else if (shopFragment == null && fragment instanceof ShoppingCarFragment) {
            shopFragment = (ShoppingCarFragment) fragment;
        } else if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
    }



}

/*
 * Shows one salon's detail screen: three fragment pages under a tab strip, a share button, and a
 * follow icon whose state comes from the server. The salon id arrives as the "merid" intent extra
 * and is passed to every request. getShoucang fetches the follow flag, sets the icon and installs
 * a click listener that calls shoucang or quxiaoshoucang. Those two call getShoucang again after a
 * successful change, so the icon and listener are rebuilt from a fresh reply. Both change requests
 * go through RequestInLogin, and its notLogin callback sends the user to login.
 */
package com.belteno.android.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.astuetz.PagerSlidingTabStrip;
import com.belteno.android.app.R;
import com.belteno.android.app.fragment.SalonEvaluationFragment;
import com.belteno.android.app.fragment.SalonProfileFragment;
import com.belteno.android.app.fragment.SalonShopFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 沙龙详情页面
 */
public class SalonActivity extends FragmentActivity implements View.OnClickListener {
    private PagerSlidingTabStrip tab;//tab指示器
    private ViewPager viewPager;//viewpager
    private MyPagerAdapter adapter;//适配器
    /**
     * Holds the page fragments in tab order; getItem indexes it by position, so its order and size
     * must match TITLES in MyPagerAdapter (three entries each).
     */
    private List<Fragment> fragmentList;
    private ImageView back, guanzhu, share;//返回，关注，分享

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salon);
        // -1 is used when no id was passed; it is still sent to the server as merid.
        final int merid = getIntent().getIntExtra("merid", -1);
        fragmentList = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.pager_coupons);
        back = (ImageView) findViewById(R.id.back);
        guanzhu = (ImageView) findViewById(R.id.guanzhu);
        share = (ImageView) findViewById(R.id.fenxiang);//分享
        share.setOnClickListener(this);
        back.setOnClickListener(this);
        // Pages and tabs are built on every create, including recreation. fragmentList is filled just
        // before the adapter that reads it is created.
            fragmentList.add(new SalonShopFragment());
            fragmentList.add(new SalonEvaluationFragment());
            fragmentList.add(new SalonProfileFragment());
            // This lookup replaces the one above, so the adapter and tab strip are bound to the
            // pager_salon view.
            viewPager = (ViewPager) findViewById(R.id.pager_salon);
            tab = (PagerSlidingTabStrip) findViewById(R.id.tab_salon);
            tab.setTextColorResource(R.color.colorPrimary);
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            viewPager.setCurrentItem(0);
            viewPager.setAdapter(adapter);
            // The tab strip reads the pager's adapter, so it is attached after setAdapter; its
            // labels come from getPageTitle.
            tab.setViewPager(viewPager);
        getShoucang(merid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
                break;
            case R.id.fenxiang:
                ShareUtil.instance(this).showShare("http://api.example/","轻奢沙龙","http://www.company.example/","轻奢沙龙","轻奢沙龙");
                break;
        }
    }

    /**
     * Queries the follow state for id. The listener is replaced on each reply because it captures
     * that reply's iscollect value; a listener left from an older reply would send the opposite
     * request.
     */
    private void getShoucang(final int id){
        HttpUtil httpUtil = HttpUtil.instance(SalonActivity.this);
        RequestParams rp = new RequestParams();
        rp.put("merid",id);
        httpUtil.post("https://api.example/api/v1/mercon", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showShort(SalonActivity.this,"网络请求失败");
                // After a failed query, the follow icon becomes a retry button that repeats the
                // state query rather than changing anything.
                guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getShoucang(id);
                    }
                });
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                final String iscollect = JSON.parseObject(s).getString("iscollect");
                // "0" means not yet followed: the plain icon is shown and a click calls shoucang.
                // Any other value shows the followed icon, and a click calls quxiaoshoucang.
                if (iscollect.equals("0")){
                    guanzhu.setImageResource(R.mipmap.ic_guanzhu);
                }else{
                    guanzhu.setImageResource(R.mipmap.ic_yishoucang);
                }
                guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iscollect.equals("0")){
                            shoucang(id);
                        }else{
                            quxiaoshoucang(id);
                        }
                    }
                });
            }
        });
    }

    private void shoucang(final int id){
        RequestParams rp = new RequestParams();
        rp.put("merid",id);
        RequestInLogin requestInLogin=new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(SalonActivity.this);
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Only a reply whose result contains "Success" gives a toast and a re-query; other
                // replies are ignored and the icon keeps its old state.
                if (jsonObject.getString("result").contains("Success")){
                    ToastUtil.showShort(SalonActivity.this,"成功收藏");
                    getShoucang(id);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(SalonActivity.this,error);
            }
        });
        // The path is relative, unlike the absolute URLs passed to HttpUtil; the handler above
        // receives notLogin, requestSuccess or requestError.
        requestInLogin.requestUriInLogin("/api/v1/user/mercollect2",rp);
    }

    private void quxiaoshoucang(final int id){
        RequestParams rp = new RequestParams();
        rp.put("merid",id);
        RequestInLogin requestInLogin=new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(SalonActivity.this);
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Same handling as in shoucang with the unfollow path; the re-query resets the
                // icon and listener from the server's new state.
                if (jsonObject.getString("result").contains("Success")){
                    ToastUtil.showShort(SalonActivity.this,"取消收藏");
                    getShoucang(id);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(SalonActivity.this,error);
            }
        });
        requestInLogin.requestUriInLogin("/api/v1/user/delmercollect2",rp);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * TITLES drives both the tab labels and getCount, so adding a page means adding a title
         * here and a fragment to fragmentList at the same position.
         */
        private final String[] TITLES = {"商品", "评价", "简介"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet; otherwise it reuses the existing one.
            return fragmentList.get(position);
        }
    }
}

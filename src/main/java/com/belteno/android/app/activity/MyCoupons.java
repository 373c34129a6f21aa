/*
 * Shows the user's coupons on three swipeable pages under a tab strip, labelled unused, used and
 * expired. onCreate builds the three fragments into list and wires the toolbar's back arrow. It
 * then attaches MyPagerAdapter to the pager and the pager to the strip. The adapter reads both
 * TITLES and list, so the two must keep the same length and order: position 1 yields the title
 * "已使用" and the CounponUsedFragment instance.
 */
package com.belteno.android.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.gxz.PagerSlidingTabStrip;
import com.belteno.android.app.R;
import com.belteno.android.app.fragment.CounponExpiredFragment;
import com.belteno.android.app.fragment.CounponUnusedFragment;
import com.belteno.android.app.fragment.CounponUsedFragment;
import com.belteno.android.app.util.TimeJudgmentUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCoupons extends FragmentActivity {
    int id;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    private Toolbar toolbar;
    /**
     * Tab labels, indexed by page position. getCount uses this array's length, so a title added
     * without a matching fragment in list would make getItem fail at that position.
     */
    private final String[] TITLES = { "未使用",  "已使用",  "已过期" };
    private List<Fragment> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // The fragments are created once per onCreate and handed out by getItem as they are; the
        // order they are added in here is the page order.
        list = new ArrayList<>();
        list.add(new CounponUnusedFragment());
        list.add(new CounponUsedFragment());
        list.add(new CounponExpiredFragment());
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("优惠券");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation runs only when isFastDoubleClick returns false, so a click it
                // judges too quick does nothing.
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        adapter = new MyPagerAdapter(this.getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager_coupons);
        pager.setCurrentItem(0);
        pager.setAdapter(adapter);
        // Bound after setAdapter, so the pager already has its adapter when the strip is connected
        // to it.
        tabs.setViewPager(pager);
    }
    public class MyPagerAdapter extends FragmentPagerAdapter {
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
        public  Fragment getItem(int position) {
            return list.get(position);
        }
    }
}

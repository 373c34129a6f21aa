/*
 * Shows the user's orders as five swipeable pages (all, unpaid, paid, awaiting review, refunds)
 * under a tab strip. onCreate builds the fragment list once, attaches the pager adapter and binds
 * the tabs to the pager. Last, it uses the "fragment_id" intent extra to pick the starting page.
 * MyPagerAdapter takes page titles from TITLES and pages from list by the same position, so the
 * two must stay in the same order.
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
import com.belteno.android.app.fragment.AllOrderListFragment;
import com.belteno.android.app.fragment.CustOrderListFragment;
import com.belteno.android.app.fragment.HasPayOrderListFragment;
import com.belteno.android.app.fragment.NotPayOrderListFragment;
import com.belteno.android.app.fragment.WaitComOrderListFragment;
import com.belteno.android.app.util.TimeJudgmentUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends FragmentActivity {
    private Toolbar toolbar;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    /**
     * Index i titles the fragment at index i of list. getCount uses this array's length, so list
     * must hold at least as many fragments.
     */
    private final String[] TITLES={"全部订单","待付款","已付款","待评价","退款售后"};
    private List<Fragment> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Each fragment is created once here; getItem hands back these same instances rather than
        // new ones.
        list = new ArrayList<Fragment>();
        list.add(new AllOrderListFragment());
        list.add(new NotPayOrderListFragment());
        list.add(new HasPayOrderListFragment());
        list.add(new WaitComOrderListFragment());
        list.add(new CustOrderListFragment());
        tabs= (PagerSlidingTabStrip) findViewById(R.id.tabs);
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("我的订单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        adapter=new MyPagerAdapter(getSupportFragmentManager());
        pager= (ViewPager) findViewById(R.id.pager_coupons);
        pager.setCurrentItem(0);
        pager.setAdapter(adapter);
        // Bound after setAdapter, because the strip takes its tab titles from the pager's adapter.
        tabs.setViewPager(pager);
        // "fragment_id" selects one of the tabs after "all orders"
        int fragmentId = getIntent().getIntExtra("fragment_id", -1);
        // fragment_id n opens page n + 1, so 2 opens page 3, "待评价". The default of -1, or any
        // value outside 0 to 3, leaves the pager on the "all orders" page.
        switch (fragmentId) {
            case 0:
                pager.setCurrentItem(1);
                break;
            case 1:
                pager.setCurrentItem(2);
                break;
            case 2:
                pager.setCurrentItem(3);
                break;
            case 3:
                pager.setCurrentItem(4);
                break;
            default:
                break;
        }

    }
    /**
     * An inner class, so it reads the activity's TITLES and list directly instead of taking them
     * as arguments.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager, which only asks for positions below getCount, so it
            // stays within TITLES.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

    }
}

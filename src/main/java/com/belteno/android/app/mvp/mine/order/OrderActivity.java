/*
 * Shows the user's orders as four swipeable tabs, each an order-list fragment filtered by a status
 * code. onCreate inflates the layout, binds the views, sets up the toolbar, then gives the paired
 * label and code arrays to OrderPagerAdapter, attaches it to the ViewPager and links the TabLayout
 * to that pager so the tab titles come from the adapter.
 */
package com.belteno.android.app.mvp.mine.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.Util;

import java.util.Arrays;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private OrderPagerAdapter orderPagerAdapter;

    /**
     * Tab labels, paired by index with orderType, so both arrays must keep the same length and
     * order; for example, tab 1 "待发货" gets code "6".
     */
    private String[] CHANNELS = {"全部", "待发货", "待收货", "退款/售后"};
    private String[] orderType = {"1", "6", "7", "8"};


    @Override
    protected boolean isShowFloat() {
        return false;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        toolbarTitle.setText("我的订单");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        initToolBar(toolbar,true,"");
        orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),Arrays.asList(CHANNELS),Arrays.asList(orderType));
        viewpager.setAdapter(orderPagerAdapter);
        // Must follow setAdapter, because setupWithViewPager builds its tabs from the pager's
        // current adapter.
        tabs.setupWithViewPager(viewpager);

        Util.reflex(OrderActivity.this, tabs);
    }
}

/*
 * Hosts the coupon screen: a toolbar plus a sliding tab strip over a ViewPager holding three
 * CouponFragment pages, one per title in mTitles. Each page learns which list to show through the
 * "types" argument. The available page reports its count back through setCouponNum to put a badge
 * on the first tab.
 */
package com.belteno.android.app.mvp.mine.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

public class CouponsActivity extends BaseActivity implements OnTabSelectListener, CallBackValue {
    /**
     * These strings double as the "types" argument that CouponFragment switches on, so renaming a
     * title stops that tab from loading.
     */
    private final String[] mTitles = {"可用", "已使用", "已过期"};
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        toolbarTitle.setText("优惠券");
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tab.setViewPager(viewpager);
        tab.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            CouponFragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putString("types", mTitles[position]);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public void setCouponNum(int CutomerNum) {
        // A count of zero or less leaves the badge as it was, so an empty later reply does not
        // clear an earlier badge.
        if (CutomerNum > 0) {
            tab.showMsg(0, CutomerNum);
           tab.setMsgMargin(0, 30, 0);
        }
    }
}

/*
 * Shows a tour route's details in two swipeable tabs and passes the goods and shop ids it was
 * started with on to the order confirmation screen. onCreate inflates the layout, binds the views
 * through ButterKnife, reads both ids from the launching Intent, builds the two page fragments and
 * gives them to a pager adapter. The adapter's titles feed the sliding tab strip. Clicking the
 * order button starts TourismOrderConfirmationActivity with the same two ids.
 */
package com.belteno.android.app.mvp.tourism;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.tourism.fragment.TourismFragment;
import com.belteno.android.app.mvp.tourism.fragment.TourismWebFragment;

import java.util.ArrayList;
import java.util.List;

public class TourismDetailActivity extends BaseActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.order_tourism)
    RadiusTextView orderTourism;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    private MyPagerAdapter adapter;
    /**
     * The adapter looks pages up by position: index 0 is TourismFragment and index 1 is
     * TourismWebFragment, in the same order as the adapter's titles.
     */
    private List<Fragment>fragments=new ArrayList<>();
    private int goodsid;
    private int shopid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_detail);
        // Binding fills the annotated fields, so it has to come before the first use of
        // toolbarTitle on the next line.
        ButterKnife.bind(this);
        toolbarTitle.setText("线路详情");
        // A missing extra leaves the id at -1, and that value goes unchanged to the order screen.
        goodsid=getIntent().getIntExtra("goodsid",-1);
        shopid=getIntent().getIntExtra("shopid",-1);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        fragments.add(new TourismFragment());
        fragments.add(new TourismWebFragment());
        adapter=new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The tab strip reads its titles and count from the pager's adapter, so the adapter is set
        // first.
        tab.setViewPager(pager);
    }
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The length of this array sets getCount, so fragments must hold at least as many entries
         * or getItem fails for the last positions.
         */
        private String[] CHANNELS = new String[]{"行程", "费用及预订须知"};



        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return CHANNELS[position];
        }


        @Override
        public int getCount() {
            return CHANNELS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
    @OnClick(R.id.order_tourism)
    public void onViewClicked() {
        Intent intent=new Intent(this, TourismOrderConfirmationActivity.class);
        intent.putExtra("goodsid",goodsid);
        intent.putExtra("shopid",shopid);
        startActivity(intent);
    }
}

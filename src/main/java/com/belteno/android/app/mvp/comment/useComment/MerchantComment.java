/*
 * Shows the user's own comments on two tabs. A ViewPager holds one fragment per tab, and a
 * SlidingTabLayout draws the tab strip from the pager adapter's titles. onCreate inflates the
 * layout, binds the views and sets up the toolbar. It then fills fragmentList and only after that
 * attaches the adapter, whose getItem reads that list by position.
 */
package com.belteno.android.app.mvp.comment.useComment;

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
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MerchantComment extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int page = 1;
    private MyPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_comment);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initToolBar(toolbar, true,"");
        toolbarTitle.setText("我的评论");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        fragmentList.add(OrderUnCommentFragment.newInstance("4"));
        fragmentList.add(OrderCommentFragment.newInstance());

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The tab strip is built from the adapter's page count and titles, so the adapter has to
        // be set on the pager first.
        tab.setViewPager(viewpager);
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private String[] CHANNELS = new String[]{"未评价", "已评价"};

        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return CHANNELS[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, not from fragmentList, so a new tab needs both
            // a title here and a fragment added in onCreate.
            return CHANNELS.length;
        }


        @Override
        public Fragment getItem(int position) {

            return fragmentList.get(position);
        }
    }
}

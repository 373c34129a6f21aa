/*
 * Shows shop categories as swipeable tabs: five titles and two parallel code arrays are handed to
 * a ViewPagerAdapter, the TabLayout mirrors the pager, and the intent picks the starting page. The
 * intent's "typeid" is passed unchanged to every page.
 */
package com.belteno.android.app.mvp.home.home.allclassification;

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
import com.belteno.android.app.mvp.home.home.allclassification.adapter.ViewPagerAdapter;
import com.belteno.android.app.util.Util;

import java.util.Arrays;

public class AllClassificationActivity extends BaseActivity {
    /**
     * Index i of CHANNELS, type and typesId describes the same tab, so the three arrays must keep
     * equal length and matching order.
     */
    private String[] CHANNELS = {"美食", "酒店", "定制", "旅行", "生活"};
    private String[] type = {"0", "1", "4", "2", "3"};
    private String[] typesId = {"10001", "10002", "10003", "10004", "10005"};
    private ViewPagerAdapter adapter;
    private String typeid;
    private int position;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views cannot be
        // found.
        setContentView(R.layout.activity_all_classification);
        ButterKnife.bind(this);
        initToolBar(toolbar,true,"");
        toolbarTitle.setText("分类");
        typeid = getIntent().getStringExtra("typeid");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(CHANNELS), Arrays.asList(type),typeid,Arrays.asList(typesId));
        viewpager.setAdapter(adapter);
        // Called after setAdapter so the tabs take their labels from the adapter's page titles.
        tabs.setupWithViewPager(viewpager);
        // Without a "position" extra this is -1; ViewPager clamps negative indices, so the first
        // tab opens.
        position = getIntent().getIntExtra("position",-1);
        viewpager.setCurrentItem(position);

        Util.reflex(this,tabs);
    }

}

/*
 * Screen with a toolbar and a tab strip over a ViewPager whose pages come from
 * EnergyMissionViewPagerAdapter, built on Constant.missionTabList. onCreate must set the content
 * view, then bind fields, then call initView, because initView uses the bound views.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.EnergyMissionViewPagerAdapter;
import com.belteno.android.app.util.Constant;
import com.belteno.android.app.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ObtainEnergyActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tl_energyMission)
    TabLayout tlEnergyMission;
    @BindView(R.id.vp_energyMission)
    ViewPager vpEnergyMission;
    /*Viewpager适配器*/
    private EnergyMissionViewPagerAdapter energyMissionViewPagerAdapter;
    private FragmentManager fragmentManager;
    @BindView(R.id.iv_banner1)
    public ImageView ivBanner1;
    @BindView(R.id.iv_banner2)
    public ImageView ivBanner2;
    @BindView(R.id.iv_banner3)
    public ImageView ivBanner3;
    private List<Drawable> bannerList = new ArrayList<>();

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_energy_value);
        ButterKnife.bind(this);
        // Stored before initView, which passes it to the adapter.
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    private void initView() {

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("获取能量值");
        initToolBar(toolbar, true, "");

        energyMissionViewPagerAdapter = new EnergyMissionViewPagerAdapter(ObtainEnergyActivity.this, Constant.missionTabList, fragmentManager);
        // Util.reflex is applied with 15.0F before the tabs are attached to the pager.
        Util.reflex(tlEnergyMission, 15.0F);
        vpEnergyMission.setCurrentItem(0);
        // The offscreen limit equals the tab count, so once created no page is destroyed when
        // switching; with three tabs the limit is three, more than the two other pages.
        vpEnergyMission.setOffscreenPageLimit(Constant.missionTabList.size());
        // Attaching the tabs before the adapter is set still fills them, because
        // setupWithViewPager listens for later adapter changes and rebuilds its tabs then.
        tlEnergyMission.setupWithViewPager(vpEnergyMission);
        vpEnergyMission.setAdapter(energyMissionViewPagerAdapter);
    }
}

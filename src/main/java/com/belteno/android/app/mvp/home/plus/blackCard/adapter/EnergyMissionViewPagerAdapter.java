/*
 * Supplies one EnergyMissionFragment per tab title, passing the title as the "missionType"
 * argument, and uses the same titles as page titles. When a page becomes primary, it toggles three
 * banner images on the owning ObtainEnergyActivity so only the banner for page 0, 1 or 2 is
 * visible. It then tells that fragment its mission type again.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belteno.android.app.mvp.home.plus.blackCard.EnergyMissionFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.ObtainEnergyActivity;

import java.util.List;

/**
 * @Description: 获取能量任务的适配器
 */

public class EnergyMissionViewPagerAdapter extends FragmentPagerAdapter{

    private List<String> missionTabList;
    private EnergyMissionFragment currentFragment;
    private ObtainEnergyActivity obtainEnergyActivity;

    /**
     * Holds the fragment most recently created by getItem; the rest of the class reads only
     * currentFragment.
     */
    private EnergyMissionFragment energyMissionFragment;


    public EnergyMissionViewPagerAdapter(ObtainEnergyActivity obtainEnergyActivity,List<String> missionTabList,FragmentManager fm) {
        super(fm);
        this.missionTabList = missionTabList;
        this.obtainEnergyActivity = obtainEnergyActivity;
    }

    @Override
    public int getCount() {
        return missionTabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return missionTabList.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet,
        // so creating a new instance here does not duplicate pages already attached.
        energyMissionFragment = new EnergyMissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("missionType", missionTabList.get(position));
        energyMissionFragment.setArguments(bundle);
        return energyMissionFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // setPrimaryItem is called repeatedly during paging. Returning early for the fragment that
        // is already current skips the banner toggles and the setMissionType call.
        if (currentFragment == object) {
            return;
        } else {
            //第一页时，第一个轮播图显示
            if (position == 0) {
                obtainEnergyActivity.ivBanner1.setVisibility(View.VISIBLE);
                obtainEnergyActivity.ivBanner2.setVisibility(View.GONE);
                obtainEnergyActivity.ivBanner3.setVisibility(View.GONE);
            } else if (position == 1) { //第二页，第二个轮播图
                obtainEnergyActivity.ivBanner1.setVisibility(View.GONE);
                obtainEnergyActivity.ivBanner2.setVisibility(View.VISIBLE);
                obtainEnergyActivity.ivBanner3.setVisibility(View.GONE);
            } else if (position == 2) {
                obtainEnergyActivity.ivBanner1.setVisibility(View.GONE);
                obtainEnergyActivity.ivBanner2.setVisibility(View.GONE);
                obtainEnergyActivity.ivBanner3.setVisibility(View.VISIBLE);
            }
            // Pages past index 2 change no banner but still become the current fragment.
            currentFragment = (EnergyMissionFragment) object;
        }
        // Reached only after a page change, because the same-fragment case has already returned.
        currentFragment.setMissionType(missionTabList.get(position));
        super.setPrimaryItem(container, position, object);
    }
}

/*
 * Supplies one ShopTypeFragment per tab, passing the shared "typeid" plus that position's "type"
 * and "typeids" codes as arguments; titles give both the tab labels and the page count.
 */
package com.belteno.android.app.mvp.home.home.allclassification.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belteno.android.app.mvp.home.shopType.ShopTypeFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private String typeid;
    private List<String> type;
    private List<String> typeids;

    public ViewPagerAdapter(FragmentManager fm, List<String> titles, List<String> type,String typeid,List<String> typeids) {
        super(fm);
        this.titles = titles;
        this.typeid = typeid;
        this.type = type;
        this.typeids = typeids;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
     * arguments are fixed at creation; type and typeids need at least as many entries as titles.
     */
    @Override
    public Fragment getItem(int position) {
      ShopTypeFragment shopTypeFragment = new ShopTypeFragment();
        Bundle bundle =new Bundle();
        bundle.putString("typeid",typeid);
        bundle.putString("type",type.get(position));
        bundle.putString("typeids",typeids.get(position));
        shopTypeFragment.setArguments(bundle);
        return shopTypeFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}

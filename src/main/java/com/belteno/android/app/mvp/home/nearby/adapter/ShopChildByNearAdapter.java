/*
 * Creates one ShopTypeChildFragment per pager page and passes the matching type id under the
 * "typeids" argument key. The titles list sets both the page count and the tab labels, so typeids
 * must hold at least as many entries as titles. The adapter also keeps the fragment it created
 * most recently.
 */
package com.belteno.android.app.mvp.home.nearby.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belteno.android.app.mvp.home.nearby.fragment.ShopTypeChildFragment;

import java.util.List;

public class ShopChildByNearAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    private List<String> typeids;

    /**
     * Every getItem call overwrites this field, so it holds the page the pager created last, which
     * need not be the visible one.
     */
    private ShopTypeChildFragment mShopTypeChildFragment;

    public ShopTypeChildFragment getShopTypeChildFragment() {
        return mShopTypeChildFragment;
    }

    public void setShopTypeChildFragment(ShopTypeChildFragment shopTypeChildFragment) {
        mShopTypeChildFragment = shopTypeChildFragment;
    }

    public ShopChildByNearAdapter(FragmentManager fm, List<String> titles, List<String> typeids) {
        super(fm);
        this.titles = titles;
        this.typeids = typeids;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        mShopTypeChildFragment = new ShopTypeChildFragment();

        Bundle bundle = new Bundle();
        bundle.putString("typeids",typeids.get(position));
        mShopTypeChildFragment.setArguments(bundle);

        return mShopTypeChildFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE tells the pager that no page keeps its position, so each
        // notifyDataSetChanged removes all pages and adds them again.
        return POSITION_NONE;
    }
}

/*
 * Gives a ViewPager one ShopTypeMenuFragment per page, where page i shows the i-th sublist of
 * splitList. Each sublist is copied into an ArrayList because the bundle takes parcelable lists
 * only as ArrayList, and the fragment reads the copy back under the same "LIST" key. As a state
 * pager adapter, it may destroy off-screen fragments and rebuild them through getItem.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belteno.android.app.mvp.home.home.ShopTypeMenuFragment;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<List<ShopTypeVo>> splitList;

    public ShopTypeViewPagerAdapter(FragmentManager fm, List<List<ShopTypeVo>> list) {
        super(fm);
        this.splitList = list;
    }

    @Override
    public Fragment getItem(int position) {
        ShopTypeMenuFragment shopTypeMenuFragment = new ShopTypeMenuFragment();
        Bundle bundle = new Bundle();
        // getCount equals the list size, so the modulo leaves the position unchanged, e.g. page 2
        // of 4 reads sublist 2.
        bundle.putParcelableArrayList("LIST", new ArrayList<>(splitList.get(position % splitList.size())));
        shopTypeMenuFragment.setArguments(bundle);
        return shopTypeMenuFragment;
    }

    @Override
    public int getCount() {
        return splitList.size();
    }
}

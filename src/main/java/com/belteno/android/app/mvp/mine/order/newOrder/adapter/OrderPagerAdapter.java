/*
 * Pages order-list fragments, one per title, and passes each its filter through arguments instead
 * of at creation. getItem returns a bare OrderNewFragment. When a page becomes the current one,
 * setPrimaryItem fills its arguments with that page's title, the shared order status and page 1,
 * then lets the base class mark it primary.
 */
package com.belteno.android.app.mvp.mine.order.newOrder.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.belteno.android.app.mvp.mine.order.newOrder.OrderNewFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private String orderStatus;
    public OrderPagerAdapter(FragmentManager fm, List<String> title,String orderFlag) {
        super(fm);
        this.titles = title;
        this.orderStatus = orderFlag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only creates OrderNewFragment. setPrimaryItem can run
        // many times for the same page, and each run replaces its arguments and resets page to 1.
        OrderNewFragment fragment = (OrderNewFragment) object;
        Bundle arg = new Bundle();
        arg.putString("titles", this.titles.get(position));
        arg.putString("orderStatus", orderStatus);
        arg.putInt("page", 1);
        fragment.setArguments(arg);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new OrderNewFragment();
        return fragment;
    }


    @Override
    public int getCount() {
        return titles.size();
    }
}

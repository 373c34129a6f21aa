/*
 * Supplies the order tabs: one title and one new OrderFragment per position, with the order status
 * the fragment should list passed in its arguments bundle.
 */
package com.belteno.android.app.mvp.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belteno.android.app.mvp.mine.order.fragment.OrderFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<String> orderStatus;

    /**
     * titles sets the page count, so orderStatus must be at least as long or getItem throws for
     * the extra positions.
     */
    public OrderPagerAdapter(FragmentManager fm, List<String> titles,List<String> orderStatus) {
        super(fm);
        this.titles = titles;
        this.orderStatus = orderStatus;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        // For example, position 1 from OrderActivity passes "6" under the key "orderStatus";
        // FragmentPagerAdapter calls getItem only when the manager does not already hold a
        // fragment for that position.
        bundle.putString("orderStatus",orderStatus.get(position));
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}

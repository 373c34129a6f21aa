/*
 * Supplies a ViewPager with one MessageFragment per page, titled from titles and given the message
 * type at the same position. The page count comes from titles alone, so messageType needs at least
 * as many entries or getItem throws for the later pages.
 */
package com.belteno.android.app.mvp.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belteno.android.app.mvp.home.MessageFragment;

import java.util.List;

public class MessageAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<String> messageType;

    public MessageAdapter(FragmentManager manager, List<String> titles, List<String> messageType) {
        super(manager);
        this.titles = titles;
        this.messageType = messageType;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The object is always a MessageFragment because getItem creates nothing else. Its
        // arguments are set with this position's type when getItem creates it.
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet; the
        // type travels in the fragment's arguments under the key messageType.
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("messageType",messageType.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}

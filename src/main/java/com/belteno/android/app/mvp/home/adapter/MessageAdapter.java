package com.belteno.android.app.mvp.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belteno.android.app.mvp.home.MessageFragment;

import java.util.List;

/**
 * One MessageFragment per title. messageType is read at the same positions, so it needs at least
 * as many entries as titles.
 */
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
        // arguments are replaced with this position's type each time the page becomes primary.
        MessageFragment fragment = (MessageFragment)object;
        Bundle bundle = new Bundle();
        bundle.putString("messageType",messageType.get(position));
        fragment.setArguments(bundle);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position.
        return new MessageFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}

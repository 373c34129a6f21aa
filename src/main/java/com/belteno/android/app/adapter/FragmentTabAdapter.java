package com.belteno.android.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import java.util.List;

/**
 * The tab switcher of the older MainActivity: mvp.home.adapter.FragmentTabAdapter, which is also
 * told whether the user has to log in (true after the server answered "not logged in", false
 * after a login).
 */
public class FragmentTabAdapter extends com.belteno.android.app.mvp.home.adapter.FragmentTabAdapter {
    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
        super(fragmentActivity, fragments, fragmentContentId, rgs);
    }

    public void setLogin(boolean login) {
    }
}

/*
 * Pages withdrawal-record tabs, one DrawRecodeFragment per title. Titles and types are parallel
 * lists indexed by position, and the count comes from titles, so type needs at least as many
 * entries. The shared startEndTime period is put into a fragment's arguments when that fragment
 * becomes the primary page, and the fragment reads it on becoming visible.
 */
package com.belteno.android.app.mvp.mine.agent.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belteno.android.app.bean.StartEndTimeVo;
import com.belteno.android.app.mvp.mine.agent.DrawRecodeFragment;

import java.util.List;

public class DrawWithAdapter extends FragmentPagerAdapter {

    private List<String> titles,type;
    /**
     * A new period reaches a tab only the next time that tab is made primary.
     */
    private StartEndTimeVo startEndTime;

    public StartEndTimeVo getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(StartEndTimeVo startEndTime) {
        this.startEndTime = startEndTime;
    }

    public DrawWithAdapter(FragmentManager fm, List<String> titles, List<String> type) {
        super(fm);
        this.titles = titles;
        this.type = type;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }



    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        DrawRecodeFragment fragment = (DrawRecodeFragment) object;
        Bundle bundle = new Bundle();
        bundle.putString("type",type.get(position));
        bundle.putParcelable("date",startEndTime);
        fragment.setArguments(bundle);
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Every page is a plain DrawRecodeFragment; its type and period come only from the arguments
     * set in setPrimaryItem.
     */
    @Override
    public Fragment getItem(int position) {
        return new DrawRecodeFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}

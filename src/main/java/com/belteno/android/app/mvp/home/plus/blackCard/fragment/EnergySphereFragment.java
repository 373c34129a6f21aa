/*
 * Shows a fixed array of 14 strings in a two-column grid, where each row reads as one label
 * followed by its value, and the first row is a header pair. The view is inflated and bound once,
 * then reused. onViewCreated sets up the grid, and onSupportVisible attaches the data each time
 * the fragment becomes visible.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.util.GridDividerItemDecoration;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.EnetgyPowerValueAdapter;

import java.util.Arrays;

public class EnergySphereFragment extends BaseFragment{
    /**
     * Entries are ordered in pairs, so with two columns the even indices fill the left column and
     * the odd indices fill the right one, giving seven rows.
     */
    private String[] names={"站台任务名称","所需能量值","南通站","3.5","加油站","11.1","初心站","3","奋斗站","4","幸福站","4.5","小康站","4.7"};
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.grid_list)
    RecyclerView gridList;
    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later calls return the same view and ButterKnife binds
        // only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sphere, container, false);
            unbinder = ButterKnife.bind(this, rootView);}
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A new adapter is built on every visibility change; Arrays.asList returns a fixed-size
        // list backed by names, so the adapter must not add or remove items.
        EnetgyPowerValueAdapter adapter = new EnetgyPowerValueAdapter(R.layout.item_energy_power, Arrays.asList(names));
        gridList.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no layout manager yet, this is the first setup of this RecyclerView; because the
        // next line always sets one, later calls on the cached view skip this and add no second
        // divider.
        if (gridList.getLayoutManager() == null) {
            gridList.addItemDecoration(new GridDividerItemDecoration(1, Color.WHITE));
        }
        // A span count of 2 turns the flat list into label and value columns.
        gridList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        gridList.setNestedScrollingEnabled(false);
    }


}

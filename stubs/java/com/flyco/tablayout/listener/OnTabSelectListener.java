package com.flyco.tablayout.listener;

/*
 * Stand-in for FlycoTabLayout's tab selection listener.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

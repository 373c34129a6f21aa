package com.youth.banner.listener;

/*
 * Stand-in for Banner 1.4's click listener (position counts from 0).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}

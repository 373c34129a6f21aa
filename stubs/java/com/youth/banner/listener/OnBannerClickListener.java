package com.youth.banner.listener;

/*
 * Stand-in for Banner 1.4's older click listener (position counts from 0).
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the callbacks a
 * TwinklingRefreshLayout makes when the user pulls down to refresh or up to load more.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}

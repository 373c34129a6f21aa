/*
 * Fills the fragment's @BindView fields from the inflated layout and clears them again; this is
 * the Unbinder that ButterKnife.bind returns. The constructor looks up each view by id and casts
 * it, and Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, naming
 * the field in the message.
 */
package com.belteno.android.app.mvp.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.StickyScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  @UiThread
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.hotShopList = Utils.findRequiredViewAsType(source, R.id.recommend_shop_list, "field 'hotShopList'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'layout'", StickyScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.map_marker, "field 'frameLayout'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shopType'", RecyclerView.class);
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", MaxRecyclerView.class);
    target.noMoreData = Utils.findRequiredViewAsType(source, R.id.no_more_data, "field 'noMoreData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByFragment target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotShopList = null;
    target.layout = null;
    target.refreshLayout = null;
    target.frameLayout = null;
    target.tabLayout = null;
    target.shopType = null;
    target.shopList = null;
    target.noMoreData = null;
  }
}

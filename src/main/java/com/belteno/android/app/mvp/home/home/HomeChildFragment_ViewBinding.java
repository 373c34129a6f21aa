/*
 * Binds the home child fragment's fields to views found by id under the fragment's root view.
 * unbind clears them again. No listeners are attached, so unbind only needs to null the fields,
 * and it refuses a second call.
 */
package com.belteno.android.app.mvp.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableNestScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  @UiThread
  public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the type differs, so the layout must contain all
    // nine ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.menus = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menus'", RecyclerView.class);
    target.hotBannerActivity = Utils.findRequiredViewAsType(source, R.id.hot_banner_activity, "field 'hotBannerActivity'", FrameLayout.class);
    target.highShopList = Utils.findRequiredViewAsType(source, R.id.high_shop, "field 'highShopList'", MaxRecyclerView.class);
    target.recommend_shop_list = Utils.findRequiredViewAsType(source, R.id.recommend_shop_list, "field 'recommend_shop_list'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableNestScrollView.class);
    target.moveUp = Utils.findRequiredViewAsType(source, R.id.moveToUp, "field 'moveUp'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildFragment target = this.target;
    // Reading and then clearing this.target makes a repeated unbind throw instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.banner = null;
    target.refreshLayout = null;
    target.menus = null;
    target.hotBannerActivity = null;
    target.highShopList = null;
    target.recommend_shop_list = null;
    target.scrollView = null;
    target.moveUp = null;
    target.indicator = null;
  }
}

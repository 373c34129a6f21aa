/*
 * Binds the fragment's `coupons` and `refreshLayout` fields to views found by id in the given root
 * view, and nulls both on `unbind`. Construction belongs on the UI thread, and `unbind` may run
 * once.
 */
package com.belteno.android.app.mvp.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the view is of another type.
    target.coupons = Utils.findRequiredViewAsType(source, R.id.coupons, "field 'coupons'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Nulling `this.target` first turns a second `unbind` into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupons = null;
    target.refreshLayout = null;
  }
}

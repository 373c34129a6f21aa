/*
 * Binds OrderNewFragment's refresh layout and order list to views in its layout and releases them
 * in unbind. Construction fills both fields, and unbind, allowed once, clears them so the fragment
 * no longer points at those views.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderNewFragment_ViewBinding implements Unbinder {
  private OrderNewFragment target;

  @UiThread
  public OrderNewFragment_ViewBinding(OrderNewFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the found view is not of the requested class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any later unbind throw above.
    this.target = null;

    target.refreshLayout = null;
    target.orderList = null;
  }
}

/*
 * Binds and releases the activity's three views: the toolbar title, the toolbar and the goods
 * grid. The constructors look up each view by id under the given root and throw if it is missing
 * or of another type. unbind clears the fields so the activity no longer holds the views.
 */
package com.belteno.android.app.mvp.home.distributor.goodsList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class DistributorGoodsActivity_ViewBinding implements Unbinder {
  private DistributorGoodsActivity target;

  @UiThread
  public DistributorGoodsActivity_ViewBinding(DistributorGoodsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorGoodsActivity_ViewBinding(DistributorGoodsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorGoodsActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.goodList = null;
  }
}

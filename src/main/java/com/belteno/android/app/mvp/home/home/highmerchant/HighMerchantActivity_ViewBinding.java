/*
 * Assigns HighMerchantActivity's three view fields from a root view by id with a type check, and
 * sets them back to null in unbind. Without an explicit root, the activity window's decor view is
 * searched.
 */
package com.belteno.android.app.mvp.home.home.highmerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class HighMerchantActivity_ViewBinding implements Unbinder {
  private HighMerchantActivity target;

  @UiThread
  public HighMerchantActivity_ViewBinding(HighMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighMerchantActivity_ViewBinding(HighMerchantActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.highMerchantList = Utils.findRequiredViewAsType(source, R.id.high_merchant_list, "field 'highMerchantList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighMerchantActivity target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.highMerchantList = null;
  }
}

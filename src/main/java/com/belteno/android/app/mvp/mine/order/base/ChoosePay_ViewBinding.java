/*
 * Wires ChoosePay's three view fields to their layout ids and clears them on unbind, failing at
 * bind time if any required view is missing.
 */
package com.belteno.android.app.mvp.mine.order.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ChoosePay_ViewBinding implements Unbinder {
  private ChoosePay target;

  @UiThread
  public ChoosePay_ViewBinding(ChoosePay target) {
    // Looks views up under the activity window's decor view, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePay_ViewBinding(ChoosePay target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.payList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'payList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePay target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.payList = null;
  }
}

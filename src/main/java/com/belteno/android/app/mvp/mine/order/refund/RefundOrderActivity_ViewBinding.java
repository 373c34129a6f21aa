/*
 * Connects RefundOrderActivity's annotated fields to views in a layout tree and routes taps on
 * contract_service to its onViewClicked. Every lookup is required, so construction fails with the
 * quoted field description if an id is absent from the tree. unbind undoes all of this, and may be
 * called only once.
 */
package com.belteno.android.app.mvp.mine.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  private View view2131296582;

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // This one view backs both a field and a click method, so it is found once untyped, then cast,
    // and kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.contract_service, "field 'contractService' and method 'onViewClicked'");
    target.contractService = Utils.castView(view, R.id.contract_service, "field 'contractService'", TextView.class);
    view2131296582 = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.content = null;
    target.contractService = null;

    // Removing the listener drops the anonymous class's path back to the activity.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}

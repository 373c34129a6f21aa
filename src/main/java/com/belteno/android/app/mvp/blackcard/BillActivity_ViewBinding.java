/*
 * Wires BillActivity's views to its fields by id, routes taps on the choose_month image to
 * onViewClicked, and clears all of it again in unbind. The constructor that takes only the
 * activity looks views up under the window's decor view.
 */
package com.belteno.android.app.mvp.blackcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131296526;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_month, "field 'chooseMonth' and method 'onViewClicked'");
    target.chooseMonth = Utils.castView(view, R.id.choose_month, "field 'chooseMonth'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener ignores taps that come in quick succession after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.billList = Utils.findRequiredViewAsType(source, R.id.bill_list, "field 'billList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.monthView = null;
    target.chooseMonth = null;
    target.billList = null;
    target.refresh = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}

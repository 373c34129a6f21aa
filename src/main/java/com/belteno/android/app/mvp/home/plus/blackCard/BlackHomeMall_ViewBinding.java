/*
 * Connects BlackHomeMall's annotated view fields to views found by id under a root view. Clicks on
 * move_top and shopping_cart are routed to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears the fields and
 * click listeners and works only once, because the target reference is nulled at the start.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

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

public class BlackHomeMall_ViewBinding implements Unbinder {
  private BlackHomeMall target;

  private View view2131297039;

  private View view2131297433;

  @UiThread
  public BlackHomeMall_ViewBinding(BlackHomeMall target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackHomeMall_ViewBinding(final BlackHomeMall target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.shopMallList = Utils.findRequiredViewAsType(source, R.id.shop_mall_list, "field 'shopMallList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // move_top is looked up once and serves both as the moveTop field and as a click source.
    view = Utils.findRequiredView(source, R.id.move_top, "field 'moveTop' and method 'onViewClicked'");
    target.moveTop = Utils.castView(view, R.id.move_top, "field 'moveTop'", ImageView.class);
    view2131297039 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shopping_cart gets only a click listener here. The activity finds that view itself with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.shopping_cart, "method 'onViewClicked'");
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackHomeMall target = this.target;
    // A second unbind call throws instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.shopMallList = null;
    target.refreshLayout = null;
    target.moveTop = null;

    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
  }
}

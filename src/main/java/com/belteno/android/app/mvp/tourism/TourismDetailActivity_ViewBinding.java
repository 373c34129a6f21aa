/*
 * Connects TourismDetailActivity's annotated fields to the views with matching ids under a root
 * view, routes clicks on the order button to onViewClicked, and undoes all of this in unbind. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup is
 * required and fails if the id is missing or the view has the wrong type.
 */
package com.belteno.android.app.mvp.tourism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class TourismDetailActivity_ViewBinding implements Unbinder {
  private TourismDetailActivity target;

  /**
   * This keeps the clicked view separately, so unbind can still remove its listener after the
   * target's fields have been cleared.
   */
  private View orderTourismView;

  @UiThread
  public TourismDetailActivity_ViewBinding(TourismDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourismDetailActivity_ViewBinding(final TourismDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_tourism, "field 'orderTourism' and method 'onViewClicked'");
    target.orderTourism = Utils.castView(view, R.id.order_tourism, "field 'orderTourism'", RadiusTextView.class);
    orderTourismView = view;
    // Clicks go through a debouncing listener, which ignores a repeat tap that comes before it
    // resets.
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
    TourismDetailActivity target = this.target;
    // The first call nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tab = null;
    target.pager = null;
    target.orderTourism = null;

    orderTourismView.setOnClickListener(null);
    orderTourismView = null;
  }
}

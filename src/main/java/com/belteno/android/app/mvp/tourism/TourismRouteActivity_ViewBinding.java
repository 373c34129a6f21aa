/*
 * Binds the route screen's title, toolbar and route list to the activity's fields, and unbind
 * clears them again. Each lookup throws IllegalStateException when an id is missing or its view is
 * of another type, so the layout must be set before binding.
 */
package com.belteno.android.app.mvp.tourism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class TourismRouteActivity_ViewBinding implements Unbinder {
  private TourismRouteActivity target;

  @UiThread
  public TourismRouteActivity_ViewBinding(TourismRouteActivity target) {
    // Searches the window's decor view, so the content view must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourismRouteActivity_ViewBinding(TourismRouteActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tourismRoute = Utils.findRequiredViewAsType(source, R.id.tourism_route, "field 'tourismRoute'", RecyclerView.class);
  }

  /**
   * A second call throws, because the first call set target to null. After this, the activity's
   * three bound fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TourismRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tourismRoute = null;
  }
}

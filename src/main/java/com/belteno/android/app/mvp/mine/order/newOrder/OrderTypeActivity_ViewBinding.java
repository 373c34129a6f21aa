/*
 * Binds the order category fragment's views into its fields by id and clears them in unbind(). It
 * has only a constructor that takes an explicit root view, because the target is a fragment and
 * has no window of its own. No click listeners are set here; the fragment attaches its own.
 */
package com.belteno.android.app.mvp.mine.order.newOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;

public class OrderTypeActivity_ViewBinding implements Unbinder {
  private OrderTypeActivity target;

  @UiThread
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type, so a layout change shows up when the view is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrow'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.not_login = Utils.findRequiredViewAsType(source, R.id.not_login, "field 'not_login'", LinearLayout.class);
    target.is_login = Utils.findRequiredViewAsType(source, R.id.is_login, "field 'is_login'", LinearLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field; a second unbind() then finds null
    // and throws instead of clearing again.
    OrderTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared; the listeners that the fragment set itself stay on the
    // views.
    target.title = null;
    target.arrow = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.not_login = null;
    target.is_login = null;
    target.login = null;
  }
}

/*
 * Binds the home fragment's message icon, search field, tab strip, pager, toolbar and city label
 * from its root view, and sends taps on the city label to onViewClicked. The clickable view is
 * kept in areaView so that unbind can detach its listener as well as clear the fragment's fields.
 * unbind may run only once.
 */
package com.belteno.android.app.mvp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.SlidingTabLayoutView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View areaView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SlidingTabLayoutView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    // The debouncing listener drops taps that follow the previous one too quickly, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.search = null;
    target.tabs = null;
    target.pager = null;
    target.mToolbar = null;
    target.area = null;

    // Detaching the listener stops the anonymous class, which holds the fragment, from staying
    // reachable through the view after unbinding.
    areaView.setOnClickListener(null);
    areaView = null;
  }
}

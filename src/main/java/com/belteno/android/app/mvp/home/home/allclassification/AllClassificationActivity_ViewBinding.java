/*
 * Links AllClassificationActivity's four view fields to views in its layout and later clears them.
 * The one-argument constructor searches the activity's decor view; each lookup throws if the id is
 * absent or the view has another type, so a layout change must keep these ids.
 */
package com.belteno.android.app.mvp.home.home.allclassification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class AllClassificationActivity_ViewBinding implements Unbinder {
  private AllClassificationActivity target;

  @UiThread
  public AllClassificationActivity_ViewBinding(AllClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClassificationActivity_ViewBinding(AllClassificationActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * Nulls the target first so a second unbind throws IllegalStateException instead of clearing
   * fields twice; afterwards the activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllClassificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}

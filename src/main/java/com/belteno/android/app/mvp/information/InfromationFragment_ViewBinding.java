/*
 * Binds the fragment's `tabs` and `pager` fields to views found by id in the given root view. Note
 * that `pager` is looked up under the id `viewpager`. Both fields are nulled on `unbind`.
 */
package com.belteno.android.app.mvp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InfromationFragment_ViewBinding implements Unbinder {
  private InfromationFragment target;

  @UiThread
  public InfromationFragment_ViewBinding(InfromationFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    // The field name and the layout id differ here; renaming either side must keep this lookup in
    // step.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfromationFragment target = this.target;
    // The target is cleared first, so `unbind` throws if called again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}

/*
 * Butter Knife binding that fills HomeChildMenuFragment.recyclerview from the view with id
 * recyclerview under the given root and nulls it in unbind().
 */
package com.belteno.android.app.mvp.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class HomeChildMenuFragment_ViewBinding implements Unbinder {
  private HomeChildMenuFragment target;

  @UiThread
  public HomeChildMenuFragment_ViewBinding(HomeChildMenuFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildMenuFragment target = this.target;
    // A second unbind() on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

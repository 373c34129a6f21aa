/*
 * Butter Knife binding that sets TourismFragment.list to the RecyclerView with id list inside the
 * given root view, and sets it back to null on unbind.
 */
package com.belteno.android.app.mvp.tourism.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class TourismFragment_ViewBinding implements Unbinder {
  private TourismFragment target;

  @UiThread
  public TourismFragment_ViewBinding(TourismFragment target, View source) {
    this.target = target;

    // Throws if R.id.list is missing or is not a RecyclerView, and names field 'list' in the
    // message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourismFragment target = this.target;
    // Calling unbind twice throws. The target is cleared before the field so that the binding
    // stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}

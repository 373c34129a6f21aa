/*
 * Binds the fragment's `recodes` and `refreshLayout` fields to views found by id in the given root
 * view, and nulls them on `unbind`. Construction belongs on the UI thread, and `unbind` may run
 * only once.
 */
package com.belteno.android.app.mvp.mine.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DrawRecodeFragment_ViewBinding implements Unbinder {
  private DrawRecodeFragment target;

  @UiThread
  public DrawRecodeFragment_ViewBinding(DrawRecodeFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has another type.
    target.recodes = Utils.findRequiredViewAsType(source, R.id.recodes, "field 'recodes'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecodeFragment target = this.target;
    // Clearing the target first makes a repeated `unbind` throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recodes = null;
    target.refreshLayout = null;
  }
}

/*
 * Fills LoveFootActivity's four view fields by looking up each id in a root view and casting it to
 * the field's type, and nulls them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LoveFootActivity_ViewBinding implements Unbinder {
  private LoveFootActivity target;

  @UiThread
  public LoveFootActivity_ViewBinding(LoveFootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveFootActivity_ViewBinding(LoveFootActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.footPrint = Utils.findRequiredViewAsType(source, R.id.foot_print, "field 'footPrint'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveFootActivity target = this.target;
    // unbind may run only once per binding; a second call throws here because the first one
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.footPrint = null;
    target.refreshLayout = null;
  }
}

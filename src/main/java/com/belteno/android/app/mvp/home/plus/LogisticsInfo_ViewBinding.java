/*
 * Connects LogisticsInfo's seven view fields to views found in a given root. Each lookup is
 * required and type-checked, and it fails with a message naming the field. No click listeners are
 * installed, so unbind only nulls the fields, and a second unbind throws.
 */
package com.belteno.android.app.mvp.home.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.TimeLineView;
import com.belteno.android.app.customView.ToolbarLine;

public class LogisticsInfo_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private LogisticsInfo target;

  @UiThread
  public LogisticsInfo_ViewBinding(LogisticsInfo target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfo_ViewBinding(LogisticsInfo target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.traceList = Utils.findRequiredViewAsType(source, R.id.trace_list, "field 'traceList'", RecyclerView.class);
    target.timeLineView = Utils.findRequiredViewAsType(source, R.id.timeLineView, "field 'timeLineView'", TimeLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfo target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.status = null;
    target.name = null;
    target.code = null;
    target.traceList = null;
    target.timeLineView = null;
  }
}

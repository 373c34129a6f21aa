/*
 * Connects AppalyDevice's six view fields to views by id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view, so the activity's content
 * must already be set. The two-argument constructor searches any root view it is given. Each
 * lookup throws if the view is missing or has a different type.
 */
package com.belteno.android.app.mvp.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class AppalyDevice_ViewBinding implements Unbinder {
  private AppalyDevice target;

  @UiThread
  public AppalyDevice_ViewBinding(AppalyDevice target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppalyDevice_ViewBinding(AppalyDevice target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.device_number, "field 'deviceNumber'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppalyDevice target = this.target;
    // unbind works only once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.title = null;
    target.deviceNumber = null;
    target.content = null;
    target.tvSubmit = null;
  }
}

/*
 * Connects the four @BindView fields of OilcCardRechargeActivity to their views and later clears
 * them. The constructor resolves each id under a root view, by default the window's decor view,
 * and unbind nulls the same fields, so both must list the same ids.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class OilcCardRechargeActivity_ViewBinding implements Unbinder {
  private OilcCardRechargeActivity target;

  @UiThread
  public OilcCardRechargeActivity_ViewBinding(OilcCardRechargeActivity target) {
    // The decor view is the top of the window's hierarchy, so every view added by setContentView
    // lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilcCardRechargeActivity_ViewBinding(OilcCardRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilcCardRechargeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.container = null;
  }
}

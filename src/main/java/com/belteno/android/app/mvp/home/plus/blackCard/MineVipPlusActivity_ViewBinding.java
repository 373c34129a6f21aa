/*
 * Fills MineVipPlusActivity's toolbar, title and fragment container fields from its window, and
 * nulls them on unbind. There is no click handler to attach. A missing id or a wrong view type
 * fails inside the required lookups, and unbinding twice throws.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class MineVipPlusActivity_ViewBinding implements Unbinder {
  private MineVipPlusActivity target;

  @UiThread
  public MineVipPlusActivity_ViewBinding(MineVipPlusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipPlusActivity_ViewBinding(MineVipPlusActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    // container is the host into which getUser_2 loads fragments through R.id.container.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVipPlusActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.container = null;
  }
}

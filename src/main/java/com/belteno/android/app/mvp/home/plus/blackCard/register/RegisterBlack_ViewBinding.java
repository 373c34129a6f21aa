/*
 * Connects RegisterBlack's five view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class RegisterBlack_ViewBinding implements Unbinder {
  private RegisterBlack target;

  @UiThread
  public RegisterBlack_ViewBinding(RegisterBlack target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBlack_ViewBinding(RegisterBlack target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the expected type, so a
    // layout change surfaces here rather than as a later null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'bindCode'", TextView.class);
    target.nameVerification = Utils.findRequiredViewAsType(source, R.id.name_verification, "field 'nameVerification'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBlack target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.bindCode = null;
    target.nameVerification = null;
    target.frameLayout = null;
  }
}

/*
 * Fills and clears MessageSetting's three view fields. The constructors look up each view by id,
 * under the window's decor view or under a given root view. unbind then nulls the fields and drops
 * the target.
 */
package com.belteno.android.app.mvp.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class MessageSetting_ViewBinding implements Unbinder {
  private MessageSetting target;

  @UiThread
  public MessageSetting_ViewBinding(MessageSetting target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSetting_ViewBinding(MessageSetting target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSetting target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
  }
}

/*
 * Fills and clears SettingCenter's three bound view fields. The constructors find each view by id,
 * under the window's decor view or under a given root. unbind nulls the fields once and then
 * refuses to run again.
 */
package com.belteno.android.app.mvp.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class SettingCenter_ViewBinding implements Unbinder {
  private SettingCenter target;

  @UiThread
  public SettingCenter_ViewBinding(SettingCenter target) {
    // Uses the decor view as the lookup root, so it needs setContentView to have run first, as it
    // has in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCenter_ViewBinding(SettingCenter target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.settingMenu = Utils.findRequiredViewAsType(source, R.id.setting_menu, "field 'settingMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCenter target = this.target;
    // A repeated unbind finds the target already cleared and throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.settingMenu = null;
  }
}

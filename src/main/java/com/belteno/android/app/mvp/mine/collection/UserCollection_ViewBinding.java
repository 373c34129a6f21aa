/*
 * Binds the four views of UserCollection by id and clears them again. The one-argument constructor
 * searches the activity's decor view. Each lookup through Utils.findRequiredViewAsType fails if
 * the id is missing or the view has another type. unbind nulls the target first, so a second call
 * throws.
 */
package com.belteno.android.app.mvp.mine.collection;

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

public class UserCollection_ViewBinding implements Unbinder {
  private UserCollection target;

  @UiThread
  public UserCollection_ViewBinding(UserCollection target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollection_ViewBinding(UserCollection target, View source) {
    this.target = target;

    // The description string names the field in the error raised when its view is absent.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.shopList = null;
    target.refreshLayout = null;
  }
}

/*
 * Links CharitableFragment's annotated view fields to views in a given root and clears them again
 * on unbind. The constructor finds nine views by id and casts each one to the field's declared
 * type, failing if a view is missing or has another type. unbind nulls the same fields, and it
 * works only once per instance.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberAnimTextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CharitableFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks bindings that were already cleared.
   */
  private CharitableFragment target;

  @UiThread
  public CharitableFragment_ViewBinding(CharitableFragment target, View source) {
    this.target = target;

    target.charitableMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.charitable_money, "field 'charitableMoney'", NumberAnimTextView.class);
    target.charitableMenu = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.charitable_menu, "field 'charitableMenu'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.charitableActivities = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.charitable_activities, "field 'charitableActivities'", RecyclerView.class);
    target.moreActivities = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.more_activities, "field 'moreActivities'", SuperTextView.class);
    target.love_project = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.love_project, "field 'love_project'", RecyclerView.class);
    target.shengyuView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyuView'", NumberAnimTextView.class);
    target.donatedView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.donated, "field 'donatedView'", NumberAnimTextView.class);
    target.nestedScrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharitableFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.charitableMoney = null;
    target.charitableMenu = null;
    target.refreshLayout = null;
    target.charitableActivities = null;
    target.moreActivities = null;
    target.love_project = null;
    target.shengyuView = null;
    target.donatedView = null;
    target.nestedScrollView = null;
  }
}

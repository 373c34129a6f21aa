/*
 * Binds and unbinds the four views that MerchantComment uses. The constructor looks each one up by
 * id under a root view and stores it in the activity's fields, and unbind clears those fields
 * again.
 */
package com.belteno.android.app.mvp.comment.useComment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class MerchantComment_ViewBinding implements Unbinder {
  private MerchantComment target;

  @UiThread
  public MerchantComment_ViewBinding(MerchantComment target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantComment_ViewBinding(MerchantComment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw instead of leaving the field
    // null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantComment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tab = null;
    target.viewpager = null;
  }
}

/*
 * Finds each of the seven views that the activity's annotated fields refer to by resource id and
 * assigns them straight into those package-visible fields. unbind clears them again.
 * findRequiredViewAsType fails when an id is absent or the view has another type, and its message
 * names the affected field.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserDonation_ViewBinding implements Unbinder {
  private UserDonation target;

  @UiThread
  public UserDonation_ViewBinding(UserDonation target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in UserDonation.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDonation_ViewBinding(UserDonation target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.userSum = Utils.findRequiredViewAsType(source, R.id.userSum, "field 'userSum'", TextView.class);
    target.recode = Utils.findRequiredViewAsType(source, R.id.recode, "field 'recode'", RecyclerView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_Data, "field 'noData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserDonation target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.userSum = null;
    target.recode = null;
    target.data = null;
    target.noData = null;
    target.refreshLayout = null;
  }
}

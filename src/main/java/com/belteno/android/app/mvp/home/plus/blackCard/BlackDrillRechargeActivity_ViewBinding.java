/*
 * Wires the recharge activity's views into its fields and routes taps on the confirm button to the
 * activity's onViewClick. Either constructor finds each view by id and assigns it to the target.
 * unbind clears those fields and the button's listener, and it can run only once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class BlackDrillRechargeActivity_ViewBinding implements Unbinder {
  private BlackDrillRechargeActivity target;

  /**
   * Held so unbind can detach the listener after the target's field has been cleared.
   */
  private View tvMakeSureClickView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set when this runs.
   */
  @UiThread
  public BlackDrillRechargeActivity_ViewBinding(BlackDrillRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackDrillRechargeActivity_ViewBinding(final BlackDrillRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_rechargeAmount, "field 'etRechargeAmount'", EditText.class);
    target.tvBlackDrillRest = Utils.findRequiredViewAsType(source, R.id.tv_blackDrillRest, "field 'tvBlackDrillRest'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_rechargeAmount, "field 'tvRechargeAmount'", TextView.class);
    // A missing id or wrong view type throws, and the quoted description names the field in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_makeSure, "field 'tvMakeSure' and method 'onViewClick'");
    target.tvMakeSure = Utils.castView(view, R.id.tv_makeSure, "field 'tvMakeSure'", TextView.class);
    tvMakeSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackDrillRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw, while the local copy lets the fields
    // below still be cleared.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.etRechargeAmount = null;
    target.tvBlackDrillRest = null;
    target.tvRechargeAmount = null;
    target.tvMakeSure = null;

    // Removing the listener releases the listener's reference to the activity.
    tvMakeSureClickView.setOnClickListener(null);
    tvMakeSureClickView = null;
  }
}

/*
 * Binds the ten view fields of RechargeDetailActivity and sends clicks on rl_goRecharge to
 * onViewClick. The constructor resolves each id under the source view, attaches a debouncing
 * listener to the pay row and keeps that row in rlGoRechargeView. unbind nulls the fields and
 * detaches the listener, and it may run only once.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class RechargeDetailActivity_ViewBinding implements Unbinder {
  private RechargeDetailActivity target;

  /**
   * Kept apart from target.rlGoRecharge because unbind clears the target's fields but still needs
   * this view to detach its listener.
   */
  private View rlGoRechargeView;

  @UiThread
  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailActivity_ViewBinding(final RechargeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_rechargeType, "field 'tvRechargeType'", TextView.class);
    target.tvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_rechargeCount, "field 'tvRechargeCount'", TextView.class);
    target.tvRechargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_rechargeStatus, "field 'tvRechargeStatus'", TextView.class);
    target.tvRechargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_rechargeInfo, "field 'tvRechargeInfo'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderInfo, "field 'tvOrderInfo'", TextView.class);
    target.tvGoRecharge = Utils.findRequiredViewAsType(source, R.id.tv_goRecharge, "field 'tvGoRecharge'", TextView.class);
    // A single lookup serves both the field and the click method; the description names both, so a
    // missing-view error shows each binding that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_goRecharge, "field 'rlGoRecharge' and method 'onViewClick'");
    // castView checks that the found view is a RelativeLayout and throws, naming the field, when
    // it is not.
    target.rlGoRecharge = Utils.castView(view, R.id.rl_goRecharge, "field 'rlGoRecharge'", RelativeLayout.class);
    rlGoRechargeView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap opens the pay screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.tvRechargeType = null;
    target.tvRechargeCount = null;
    target.tvRechargeStatus = null;
    target.tvRechargeInfo = null;
    target.tvOrderInfo = null;
    target.tvGoRecharge = null;
    target.rlGoRecharge = null;

    // Detaching the listener means later taps on the row no longer reach the activity after
    // unbinding.
    rlGoRechargeView.setOnClickListener(null);
    rlGoRechargeView = null;
  }
}

/*
 * Looks up each bound view by id in the given root view, stores it in the matching field of
 * RechargePayActivity, and routes clicks on the register button to onViewClicked. unbind sets
 * those fields back to null and detaches the listener.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class RechargePayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RechargePayActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View registerBlackCardView;

  @UiThread
  public RechargePayActivity_ViewBinding(RechargePayActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type; the string
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tvCountDown'", TextView.class);
    target.tvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_rechargeCount, "field 'tvRechargeCount'", TextView.class);
    target.tvRechargeAccount = Utils.findRequiredViewAsType(source, R.id.tv_rechargeAccount, "field 'tvRechargeAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_registerBlackCard, "field 'rtvRegisterBlackCard' and method 'onViewClicked'");
    target.rtvRegisterBlackCard = Utils.castView(view, R.id.rtv_registerBlackCard, "field 'rtvRegisterBlackCard'", RadiusTextView.class);
    registerBlackCardView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", RecyclerView.class);
    target.rtvMakeSure = Utils.findRequiredViewAsType(source, R.id.rtv_makeSure, "field 'rtvMakeSure'", RadiusTextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePayActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.tvCountDown = null;
    target.tvRechargeCount = null;
    target.tvRechargeAccount = null;
    target.rtvRegisterBlackCard = null;
    target.payType = null;
    target.rtvMakeSure = null;
    target.plus = null;

    // Removing the listener drops its reference to the activity held through target.
    registerBlackCardView.setOnClickListener(null);
    registerBlackCardView = null;
  }
}

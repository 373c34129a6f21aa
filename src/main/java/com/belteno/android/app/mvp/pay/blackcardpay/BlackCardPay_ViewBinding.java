/*
 * Fills the plus-score payment activity's view fields from its layout and clears them again on
 * unbind. No click listeners are attached here; the pay button gets its listener later from the
 * activity.
 */
package com.belteno.android.app.mvp.pay.blackcardpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.ToolbarLine;

public class BlackCardPay_ViewBinding implements Unbinder {
  private BlackCardPay target;

  @UiThread
  public BlackCardPay_ViewBinding(BlackCardPay target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackCardPay_ViewBinding(BlackCardPay target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type throws, and the message
    // names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.passTime = Utils.findRequiredViewAsType(source, R.id.pass_time, "field 'passTime'", TextViewLine.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay, "field 'payView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackCardPay target = this.target;
    // unbind may run only once; a second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above catches repeat calls.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.passTime = null;
    target.shopLogo = null;
    target.orderNo = null;
    target.money = null;
    target.balance = null;
    target.payMoney = null;
    target.payView = null;
  }
}

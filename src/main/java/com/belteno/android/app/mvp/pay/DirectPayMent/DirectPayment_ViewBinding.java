/*
 * Wires the direct-payment activity to its layout: each view field of the target is filled with
 * the view found by id, and three clickable views forward clicks to the target's onViewClicked.
 * The constructor must run after the target's layout is set, because every lookup is required and
 * fails when the id is absent. unbind reverses the work by clearing the fields and detaching the
 * click listeners, and it may be called only once.
 */
package com.belteno.android.app.mvp.pay.DirectPayMent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.XEditText;

public class DirectPayment_ViewBinding implements Unbinder {
  private DirectPayment target;

  /**
   * view2131296527 and the two fields below hold the clickable views so that unbind can detach
   * their listeners after the target fields are cleared.
   */
  private View view2131296527;

  private View view2131296520;

  private View view2131297711;

  @UiThread
  public DirectPayment_ViewBinding(DirectPayment target) {
    // Uses the window's decor view as the search root, so the target's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectPayment_ViewBinding(final DirectPayment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.merchant_logo, "field 'merchantLogo'", CircleImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", XEditText.class);
    target.noDiscountAmountCheckbox = Utils.findRequiredViewAsType(source, R.id.no_discount_amount_checkbox, "field 'noDiscountAmountCheckbox'", CheckBox.class);
    target.noDiscountAmountEditText = Utils.findRequiredViewAsType(source, R.id.no_discount_amount_edit_text, "field 'noDiscountAmountEditText'", XEditText.class);
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // not found; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.choose_pay, "field 'choosePay' and method 'onViewClicked'");
    target.choosePay = Utils.castView(view, R.id.choose_pay, "field 'choosePay'", LinearLayout.class);
    view2131296527 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap on choose_pay does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_coupon, "field 'chooseCoupon' and method 'onViewClicked'");
    target.chooseCoupon = Utils.castView(view, R.id.choose_coupon, "field 'chooseCoupon'", SuperTextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", SuperTextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    // submit_order shares onViewClicked with the other two clickable views, so the target tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", TextView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.blackPayStatus = Utils.findRequiredViewAsType(source, R.id.black_pay_status, "field 'blackPayStatus'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectPayment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.merchantLogo = null;
    target.merchantName = null;
    target.money = null;
    target.noDiscountAmountCheckbox = null;
    target.noDiscountAmountEditText = null;
    target.choosePay = null;
    target.chooseCoupon = null;
    target.activityName = null;
    target.payMoney = null;
    target.submitOrder = null;
    target.payType = null;
    target.blackPayStatus = null;

    // Listeners are removed so the stored views no longer reference the target.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
  }
}

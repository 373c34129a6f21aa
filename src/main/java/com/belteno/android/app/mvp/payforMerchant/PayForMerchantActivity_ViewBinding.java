/*
 * Connects the views of the activity's layout to its fields and routes clicks on the pay_name view
 * to the activity's onViewClicked; unbind undoes all of it. Construction looks up each required
 * view by id and casts it to the field's type, so every id must exist in the source view. The
 * binding holds the activity until unbind, which may run only once and must come after
 * construction. Between the two, the activity's view fields are non-null.
 */
package com.belteno.android.app.mvp.payforMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class PayForMerchantActivity_ViewBinding implements Unbinder {
  private PayForMerchantActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's payName
   * field has been set to null.
   */
  private View payNameClickView;

  @UiThread
  public PayForMerchantActivity_ViewBinding(PayForMerchantActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForMerchantActivity_ViewBinding(final PayForMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view has
    // a different type, so a layout change fails here rather than later with a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.choosePay = Utils.findRequiredViewAsType(source, R.id.choose_pay, "field 'choosePay'", SuperTextView.class);
    target.vipPlusName = Utils.findRequiredViewAsType(source, R.id.vip_plus_name, "field 'vipPlusName'", TextView.class);
    target.vipPlusContent = Utils.findRequiredViewAsType(source, R.id.vip_plus_content, "field 'vipPlusContent'", RadiusTextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.chooseCoupon = Utils.findRequiredViewAsType(source, R.id.choose_coupon, "field 'chooseCoupon'", SuperTextView.class);
    target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", RecyclerView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RecyclerView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", SuperTextView.class);
    target.couponMoneyView = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoneyView'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // pay_name is fetched once as a plain View, so the same instance serves as the typed field,
    // the listener host and the reference unbind needs.
    view = Utils.findRequiredView(source, R.id.pay_name, "field 'payName' and method 'onViewClicked'");
    target.payName = Utils.castView(view, R.id.pay_name, "field 'payName'", TextView.class);
    payNameClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForMerchantActivity target = this.target;
    // The stored target is cleared before anything else, so a second unbind call fails here
    // instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.choosePay = null;
    target.vipPlusName = null;
    target.vipPlusContent = null;
    target.goodList = null;
    target.chooseCoupon = null;
    target.couponList = null;
    target.activityList = null;
    target.allPrice = null;
    target.couponMoneyView = null;
    target.payAmount = null;
    target.payName = null;

    // Removing the listener drops the anonymous click handler, which refers to the activity, so
    // the view no longer holds the activity alive.
    payNameClickView.setOnClickListener(null);
    payNameClickView = null;
  }
}

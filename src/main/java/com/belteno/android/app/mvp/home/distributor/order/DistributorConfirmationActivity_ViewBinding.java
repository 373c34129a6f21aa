/*
 * Wires the order-confirmation activity's layout views into its fields, looked up by id under a
 * root view. It also attaches a click handler to the payment-name view that calls back into the
 * activity. The constructor fills the fields and unbind clears them. unbind may run only once per
 * instance and must come after construction.
 */
package com.belteno.android.app.mvp.home.distributor.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class DistributorConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null. That null is how a second unbind
   * call is detected.
   */
  private DistributorConfirmationActivity target;

  /**
   * Keeps the pay-name view that got the click listener, so unbind can detach that listener
   * without looking the view up again.
   */
  private View viewf72;

  @UiThread
  public DistributorConfirmationActivity_ViewBinding(DistributorConfirmationActivity target) {
    // For an activity the search root is its window's decor view, so every id below is looked up
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorConfirmationActivity_ViewBinding(final DistributorConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The field
    // description text is what appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.choosePay = Utils.findRequiredViewAsType(source, R.id.choose_pay, "field 'choosePay'", SuperTextView.class);
    target.vipPlusName = Utils.findRequiredViewAsType(source, R.id.vip_plus_name, "field 'vipPlusName'", TextView.class);
    target.vipPlusContent = Utils.findRequiredViewAsType(source, R.id.vip_plus_content, "field 'vipPlusContent'", RadiusTextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", RecyclerView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RecyclerView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", SuperTextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // pay_name serves as both the payType field and the click target. It is fetched once as a
    // plain View so the same instance can be cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.pay_name, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.pay_name, "field 'payType'", TextView.class);
    viewf72 = view;
    // ButterKnife's debouncing listener drops extra clicks posted in the same frame. A fast double
    // tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.couponMoneyView = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoneyView'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.merchantMail = Utils.findRequiredViewAsType(source, R.id.merchant_mail, "field 'merchantMail'", RadioButton.class);
    target.customerExtract = Utils.findRequiredViewAsType(source, R.id.customer_extract, "field 'customerExtract'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.chooseCoupon = Utils.findRequiredViewAsType(source, R.id.choose_coupon, "field 'chooseCoupon'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorConfirmationActivity target = this.target;
    // A second call fails here with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.choosePay = null;
    target.vipPlusName = null;
    target.vipPlusContent = null;
    target.goodList = null;
    target.couponList = null;
    target.activityList = null;
    target.allPrice = null;
    target.payAmount = null;
    target.payType = null;
    target.couponMoneyView = null;
    target.remark = null;
    target.merchantMail = null;
    target.customerExtract = null;
    target.radioGroup = null;
    target.frameLayout = null;
    target.chooseCoupon = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewf72.setOnClickListener(null);
    viewf72 = null;
  }
}

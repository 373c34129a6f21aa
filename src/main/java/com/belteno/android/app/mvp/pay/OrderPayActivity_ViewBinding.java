/*
 * Connects OrderPayActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the pay view to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the root. Every lookup is required, so a missing id or a wrong view type fails
 * during binding. unbind clears every field and the click listener, and may be called only once.
 */
package com.belteno.android.app.mvp.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.ToolbarLine;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Keeps the pay view so unbind can remove its click listener.
   */
  private View view2131297139;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.passTime = Utils.findRequiredViewAsType(source, R.id.pass_time, "field 'passTime'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    // The pay view is looked up once, then cast into payView and given the click handler.
    view = Utils.findRequiredView(source, R.id.pay, "field 'payView' and method 'onViewClicked'");
    target.payView = Utils.castView(view, R.id.pay, "field 'payView'", TextView.class);
    view2131297139 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, which
    // limits duplicate payment requests from repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.choosePay = Utils.findRequiredViewAsType(source, R.id.choose_pay, "field 'choosePay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.passTime = null;
    target.shopLogo = null;
    target.orderNo = null;
    target.money = null;
    target.payMoney = null;
    target.payView = null;
    target.choosePay = null;

    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}

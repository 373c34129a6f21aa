/*
 * Connects BlackCardChoosePay's fields to views found by id under a root view and wires the pay
 * view's click to onViewClicked. unbind undoes this: it clears the fields and the click listener,
 * and it may run only once per binding.
 */
package com.belteno.android.app.mvp.blackcard.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class BlackCardChoosePay_ViewBinding implements Unbinder {
  private BlackCardChoosePay target;

  private View view7f090373;

  @UiThread
  public BlackCardChoosePay_ViewBinding(BlackCardChoosePay target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackCardChoosePay_ViewBinding(final BlackCardChoosePay target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, naming the field in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.passTime = Utils.findRequiredViewAsType(source, R.id.pass_time, "field 'passTime'", TextView.class);
    target.choosePay = Utils.findRequiredViewAsType(source, R.id.choose_pay, "field 'choosePay'", RecyclerView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    // The pay view is kept so unbind can remove its listener.
    view7f090373 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackCardChoosePay target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.passTime = null;
    target.choosePay = null;
    target.payMoney = null;
    target.pay = null;

    view7f090373.setOnClickListener(null);
    view7f090373 = null;
  }
}

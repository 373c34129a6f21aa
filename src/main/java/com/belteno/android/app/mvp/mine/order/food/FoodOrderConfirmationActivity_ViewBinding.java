/*
 * Binds the food order confirmation screen's views to the activity's fields. It routes clicks on
 * five of them to the activity's single onViewClicked handler through debounced listeners. unbind
 * nulls the fields and detaches those listeners.
 */
package com.belteno.android.app.mvp.mine.order.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FoodOrderConfirmationActivity_ViewBinding implements Unbinder {
  private FoodOrderConfirmationActivity target;

  /**
   * The raw clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View submitView;
  private View couponNameView;
  private View buyCardView;
  private View titleView;
  private View remarkView;

  @UiThread
  public FoodOrderConfirmationActivity_ViewBinding(final FoodOrderConfirmationActivity target) {
    // Searches under the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOrderConfirmationActivity_ViewBinding(
      final FoodOrderConfirmationActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails at bind time, naming the quoted field, if the id is absent from
    // the layout or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
    target.footStatus = Utils.findRequiredViewAsType(source, R.id.foot_status, "field 'footStatus'", FrameLayout.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // One local is reused for each clickable view: find it, cast it into the field, keep the raw
    // view, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views forward to the same onViewClicked, which has to tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the coupon row: it is both a typed field and a click source.
    view = Utils.findRequiredView(source, R.id.coupon_name, "field 'couponName' and method 'onViewClicked'");
    target.couponName = Utils.castView(view, R.id.coupon_name, "field 'couponName'", TextView.class);
    couponNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lookups take no listener, so nothing about them needs undoing in unbind beyond
    // nulling the fields.
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    // Same pattern for the buy-card button.
    view = Utils.findRequiredView(source, R.id.buy_card, "field 'buyCard' and method 'onViewClicked'");
    target.buyCard = Utils.castView(view, R.id.buy_card, "field 'buyCard'", RadiusTextView.class);
    buyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the title row, bound as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", LinearLayout.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the remark row.
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onViewClicked'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", SuperTextView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceMenus = Utils.findRequiredViewAsType(source, R.id.service_menus, "field 'serviceMenus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodOrderConfirmationActivity target = this.target;
    // target is nulled before cleanup, so a second unbind throws instead of repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.superTextView = null;
    target.footStatus = null;
    target.goodList = null;
    target.payMoney = null;
    target.orderType = null;
    target.money = null;
    target.submit = null;
    target.couponName = null;
    target.activityName = null;
    target.payName = null;
    target.buyCard = null;
    target.title = null;
    target.remark = null;
    target.serviceMenus = null;

    // Each listener captures the activity, so clearing it removes the view's reference back to the
    // activity; the stored views are then dropped too.
    submitView.setOnClickListener(null);
    submitView = null;
    couponNameView.setOnClickListener(null);
    couponNameView = null;
    buyCardView.setOnClickListener(null);
    buyCardView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
  }
}

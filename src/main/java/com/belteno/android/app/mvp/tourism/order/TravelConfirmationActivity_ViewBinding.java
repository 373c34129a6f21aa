/*
 * Puts the travel confirmation screen's views into the fields of a TravelConfirmationActivity and
 * sends clicks on five of them to its onViewClicked method. The constructor finds each id under
 * the source view, casts it to the field's type and stores it. For each clickable view it also
 * keeps the view in a private field and attaches a listener. unbind later clears every field and
 * detaches those listeners. unbind may run only once per binding, because it nulls target before
 * doing anything else.
 */
package com.belteno.android.app.mvp.tourism.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TravelConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TravelConfirmationActivity target;

  /**
   * Clickable views are held here as well as in the activity's typed fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View buyCardView;
  private View titleView;
  private View couponNameView;
  private View remarkView;
  private View submitView;

  @UiThread
  public TravelConfirmationActivity_ViewBinding(TravelConfirmationActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelConfirmationActivity_ViewBinding(final TravelConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    // Each clickable view is looked up once, so the same View instance fills the field through
    // castView and receives the listener.
    view = Utils.findRequiredView(source, R.id.buy_card, "field 'buyCard' and method 'onViewClicked'");
    target.buyCard = Utils.castView(view, R.id.buy_card, "field 'buyCard'", RadiusTextView.class);
    buyCardView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this one handler, which receives the view that was
        // tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", LinearLayout.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coupon_name, "field 'couponName' and method 'onViewClicked'");
    target.couponName = Utils.castView(view, R.id.coupon_name, "field 'couponName'", TextView.class);
    couponNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onViewClicked'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", SuperTextView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", RecyclerView.class);
    target.contactsName = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contactsName'", ClearEditText.class);
    target.contactsPhone = Utils.findRequiredViewAsType(source, R.id.contacts_phone, "field 'contactsPhone'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelConfirmationActivity target = this.target;
    // A second unbind, or an unbind after a failed one, ends here because target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call fail at the check above before it touches the
    // views.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.superTextView = null;
    target.payName = null;
    target.buyCard = null;
    target.title = null;
    target.shopName = null;
    target.orderType = null;
    target.goodList = null;
    target.couponName = null;
    target.activityName = null;
    target.payMoney = null;
    target.remark = null;
    target.refreshLayout = null;
    target.money = null;
    target.submit = null;
    target.insurance = null;
    target.contactsName = null;
    target.contactsPhone = null;

    // The anonymous listeners capture target, so they are removed to stop these views from keeping
    // the activity reachable after unbind.
    buyCardView.setOnClickListener(null);
    buyCardView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    couponNameView.setOnClickListener(null);
    couponNameView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

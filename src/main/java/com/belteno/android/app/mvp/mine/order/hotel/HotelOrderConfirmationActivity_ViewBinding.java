/*
 * Binds the hotel order confirmation screen's views into the activity's fields and routes taps on
 * five of them to one handler. The constructor looks up each view by id and casts it to the
 * field's type; a missing view or the wrong type throws right away. Each clickable view is also
 * kept in a private field of this class so unbind() can detach its listener. unbind() clears the
 * activity's fields and those listeners, and the binding cannot be used afterwards.
 */
package com.belteno.android.app.mvp.mine.order.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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
import com.suke.widget.SwitchButton;

public class HotelOrderConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null means the bindings are already cleared, and a
   * second unbind() checks for that.
   */
  private HotelOrderConfirmationActivity target;

  /**
   * The submit view is kept here only so unbind() can remove its click listener after the
   * activity's own field has been set to null.
   */
  private View viewSubmit;

  private View viewCouponName;

  private View viewBuyCard;

  private View viewTitle;

  private View viewRemark;

  @UiThread
  public HotelOrderConfirmationActivity_ViewBinding(HotelOrderConfirmationActivity target) {
    // Uses the window's decor view as the root to search, so every id below must be in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelOrderConfirmationActivity_ViewBinding(final HotelOrderConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the quoted string names the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Clickable views are found first as plain Views so the same reference can be cast into the
    // field, kept for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClicked; the activity tells them apart from the
        // View it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The coupon name row is both a displayed field and a click target, bound the same way as
    // submit.
    view = Utils.findRequiredView(source, R.id.coupon_name, "field 'couponName' and method 'onViewClicked'");
    target.couponName = Utils.castView(view, R.id.coupon_name, "field 'couponName'", TextView.class);
    viewCouponName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    // buyCard is cast to RadiusTextView, so changing its type in the layout makes this cast fail
    // when the screen is created.
    view = Utils.findRequiredView(source, R.id.buy_card, "field 'buyCard' and method 'onViewClicked'");
    target.buyCard = Utils.castView(view, R.id.buy_card, "field 'buyCard'", RadiusTextView.class);
    viewBuyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", LinearLayout.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onViewClicked'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", SuperTextView.class);
    viewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are only assigned to fields and get no listener, so unbind() only
    // sets them to null.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotel_name, "field 'hotelName'", SuperTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the check below turns a second call
    // into an exception rather than a null pointer error.
    HotelOrderConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.superTextView = null;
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
    target.shopName = null;
    target.hotelName = null;
    target.number = null;
    target.time = null;
    target.nickName = null;
    target.phone = null;
    target.switchButton = null;

    // Clearing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it in memory.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCouponName.setOnClickListener(null);
    viewCouponName = null;
    viewBuyCard.setOnClickListener(null);
    viewBuyCard = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
  }
}

/*
 * Binds the views of DirectPaymentActivity to its fields and releases them again. The one-argument
 * constructor searches from the decor view of the activity's window. The two-argument constructor
 * looks up each view by resource id and writes it straight into the activity's fields, so those
 * fields must stay package-visible. unbind clears its own target first, so a second call throws,
 * and then it nulls every field.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.sflin.csstextview.CSSTextView;

public class DirectPaymentActivity_ViewBinding implements Unbinder {
  private DirectPaymentActivity target;

  @UiThread
  public DirectPaymentActivity_ViewBinding(DirectPaymentActivity target) {
    // The lookups below find views only once setContentView has run, which is why onCreate binds
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectPaymentActivity_ViewBinding(DirectPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field named in its message when the id is missing from the
    // layout or the view has another type, so layout and field types must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.iconOrderStatus = Utils.findRequiredViewAsType(source, R.id.icon_order_status, "field 'iconOrderStatus'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.orderBaseInfo = Utils.findRequiredViewAsType(source, R.id.order_base_info, "field 'orderBaseInfo'", RecyclerView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", SuperTextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", SuperTextView.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activity'", SuperTextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", CSSTextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.iconOrderStatus = null;
    target.orderStatus = null;
    target.reason = null;
    target.goodList = null;
    target.orderBaseInfo = null;
    target.merchantName = null;
    target.couponName = null;
    target.activity = null;
    target.payMoney = null;
    target.orderInfo = null;
  }
}

/*
 * Looks up each view that the order detail activity uses by its resource id and stores it in the
 * matching field of the activity. unbind later sets those fields back to null. The lookups happen
 * once, in the constructor. unbind may be called only once, and a second call throws.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.sflin.csstextview.CSSTextView;

/**
 * Holds the activity between binding and unbind, and a null value marks the bindings as cleared.
 */
public class OrderFoodDetailActivity_ViewBinding implements Unbinder {
  private OrderFoodDetailActivity target;

  @UiThread
  public OrderFoodDetailActivity_ViewBinding(OrderFoodDetailActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window. It
    // has to run after the content view is set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFoodDetailActivity_ViewBinding(OrderFoodDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id that is absent from the hierarchy, or a view of a different
    // class, makes the call throw, and the quoted field name is included in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.iconOrderStatus = Utils.findRequiredViewAsType(source, R.id.icon_order_status, "field 'iconOrderStatus'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.orderBaseInfo = Utils.findRequiredViewAsType(source, R.id.order_base_info, "field 'orderBaseInfo'", MaxRecyclerView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", SuperTextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", SuperTextView.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activity'", SuperTextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", CSSTextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", MaxRecyclerView.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", RadiusTextView.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", RadiusTextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.contract_merchant = Utils.findRequiredViewAsType(source, R.id.contract_merchant, "field 'contract_merchant'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFoodDetailActivity target = this.target;
    // A second unbind is reported as an error rather than ignored, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity once
    // unbind returns.
    this.target = null;

    // Setting every field to null drops the activity's references to the views, so the view
    // hierarchy is not kept reachable through these fields after unbinding.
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
    target.menu1 = null;
    target.menu2 = null;
    target.menuLayout = null;
    target.scrollView = null;
    target.contract_merchant = null;
  }
}

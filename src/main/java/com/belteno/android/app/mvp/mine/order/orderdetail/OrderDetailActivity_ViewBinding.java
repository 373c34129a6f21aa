/*
 * Binds the views of OrderDetailActivity to its fields and releases them in unbind. Construction
 * looks up each view under a root, by default the decor view of the activity's window, and assigns
 * it directly into the activity's fields, so those fields must stay package-visible. unbind clears
 * the stored target before nulling the fields, so a second call throws instead of running twice.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.TextViewLine;
import com.sflin.csstextview.CSSTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binding from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The toolbar here is the support-library Toolbar, next to an AppBarLayout and a
    // CollapsingToolbarLayout, not the ToolbarLine bound in DirectPaymentActivity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // fab is bound as a RadiusLinearLayout, so the layout element with id fab must be of that type
    // or binding fails.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", RadiusLinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // merchantName, goodList, couponName, activity, payMoney, orderBaseInfo and orderInfo use the
    // same ids and types as in DirectPaymentActivity's binding.
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", SuperTextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", SuperTextView.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activity'", SuperTextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", CSSTextView.class);
    target.contractMerchant = Utils.findRequiredViewAsType(source, R.id.contract_merchant, "field 'contractMerchant'", RadiusTextView.class);
    target.merchantTravelNav = Utils.findRequiredViewAsType(source, R.id.merchant_travel_nav, "field 'merchantTravelNav'", RadiusTextView.class);
    target.orderBaseInfo = Utils.findRequiredViewAsType(source, R.id.order_base_info, "field 'orderBaseInfo'", RecyclerView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    // This view is found under the id orderStatus, while the direct-payment layout uses
    // order_status for the same field name.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // The field name differs from its id: orderInvoiceListView is found under order_invoices.
    target.orderInvoiceListView = Utils.findRequiredViewAsType(source, R.id.order_invoices, "field 'orderInvoiceListView'", RecyclerView.class);
    // empty is looked up without a type, so any view class in the layout is accepted and the field
    // holds a plain View.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // menu1, menu2 and menu3 all bind as RadiusTextView.
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", RadiusTextView.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", RadiusTextView.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu3, "field 'menu3'", RadiusTextView.class);
    // The address views bind as ImageView, TextView and RadiusTextView, and addressDetailLayout
    // binds as a RelativeLayout.
    target.icLocal = Utils.findRequiredViewAsType(source, R.id.ic_local, "field 'icLocal'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", RadiusTextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.addressDetailLayout = Utils.findRequiredViewAsType(source, R.id.address_detail_layout, "field 'addressDetailLayout'", RelativeLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // orderTitle uses the app's own TextViewLine, and isShow is a CheckBox.
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextViewLine.class);
    target.isShow = Utils.findRequiredViewAsType(source, R.id.is_show, "field 'isShow'", CheckBox.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // insurance and travelInfo are further RecyclerViews; binding only finds them, and no layout
    // manager or adapter is set here.
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", RecyclerView.class);
    target.travelInfo = Utils.findRequiredViewAsType(source, R.id.travel_info, "field 'travelInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list must
    // also be added to the other.
    target.toolbar = null;
    target.appbar = null;
    target.fab = null;
    target.collapsingToolbar = null;
    target.merchantName = null;
    target.goodList = null;
    target.couponName = null;
    target.activity = null;
    target.payMoney = null;
    target.contractMerchant = null;
    target.merchantTravelNav = null;
    target.orderBaseInfo = null;
    target.orderInfo = null;
    target.orderStatus = null;
    target.reason = null;
    target.ivContent = null;
    target.orderInvoiceListView = null;
    target.empty = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.icLocal = null;
    target.name = null;
    target.mobile = null;
    target.defaultAddress = null;
    target.addressDetail = null;
    target.addressDetailLayout = null;
    target.nestedScrollview = null;
    target.orderTitle = null;
    target.isShow = null;
    target.menuLayout = null;
    target.layoutRoot = null;
    target.insurance = null;
    target.travelInfo = null;
  }
}

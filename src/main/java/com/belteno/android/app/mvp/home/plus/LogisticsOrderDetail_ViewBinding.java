/*
 * Binds each annotated field of LogisticsOrderDetail to its view, found by id under a root view,
 * and clears the fields again on unbind. findRequiredViewAsType throws when a view is missing or
 * has the wrong class, and puts the quoted field name in the message, so every id must exist in
 * the inflated layout with a matching view type. unbind nulls the same twenty fields so the
 * activity no longer holds the views.
 */
package com.belteno.android.app.mvp.home.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class LogisticsOrderDetail_ViewBinding implements Unbinder {
    private LogisticsOrderDetail target;

    @UiThread
    public LogisticsOrderDetail_ViewBinding(LogisticsOrderDetail target) {
        // The window's decor view is used as the root, so setContentView must run before binding,
        // or the lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsOrderDetail_ViewBinding(LogisticsOrderDetail target, View source) {
        // target is kept only so that unbind can reach the same activity later.
        this.target = target;

        // Each lookup casts to the declared field type. If the layout changes one of these ids to
        // a different view class, binding fails here rather than later when the field is used.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
        target.icLocal = Utils.findRequiredViewAsType(source, R.id.ic_local, "field 'icLocal'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", RadiusTextView.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
        target.addressDetailLayout = Utils.findRequiredViewAsType(source, R.id.address_detail_layout, "field 'addressDetailLayout'", RelativeLayout.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", SuperTextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", SuperTextView.class);
        target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
        target.orderStatusBtn1 = Utils.findRequiredViewAsType(source, R.id.order_status_btn1, "field 'orderStatusBtn1'", RadiusTextView.class);
        target.orderStatusBtn2 = Utils.findRequiredViewAsType(source, R.id.order_status_btn2, "field 'orderStatusBtn2'", RadiusTextView.class);
        target.orderStatusBtn3 = Utils.findRequiredViewAsType(source, R.id.order_status_btn3, "field 'orderStatusBtn3'", RadiusTextView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", RadiusTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsOrderDetail target = this.target;
        // A second unbind throws IllegalStateException, because the first call clears target
        // before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The clearing list mirrors the binding list field for field, so a field added to one must
        // also be added to the other.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.status = null;
        target.content = null;
        target.statusImage = null;
        target.icLocal = null;
        target.name = null;
        target.mobile = null;
        target.defaultAddress = null;
        target.addressDetail = null;
        target.addressDetailLayout = null;
        target.goodsList = null;
        target.totalPrice = null;
        target.payPrice = null;
        target.orderInfo = null;
        target.orderStatusBtn1 = null;
        target.orderStatusBtn2 = null;
        target.orderStatusBtn3 = null;
        target.menuLayout = null;
        target.copy = null;
    }
}

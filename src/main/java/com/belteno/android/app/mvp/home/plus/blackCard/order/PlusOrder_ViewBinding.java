/*
 * Wires PlusOrder's annotated fields to views looked up by id, and routes clicks on the
 * choose-address prompt and the address card to onViewClicked. The views are looked up from the
 * activity's decor view or from a given root. unbind undoes this by nulling every field and
 * detaching both click listeners. It can run only once per instance.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class PlusOrder_ViewBinding implements Unbinder {
  private PlusOrder target;

  /**
   * These two views are kept separately so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View chooseAddressView;
  private View addressDetailLayoutView;

  @UiThread
  public PlusOrder_ViewBinding(PlusOrder target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // PlusOrder calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlusOrder_ViewBinding(final PlusOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'chooseAddress' and method 'onViewClicked'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address, "field 'chooseAddress'", TextView.class);
    chooseAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.icLocal = Utils.findRequiredViewAsType(source, R.id.ic_local, "field 'icLocal'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_detail_layout, "field 'addressDetailLayout' and method 'onViewClicked'");
    target.addressDetailLayout = Utils.castView(view, R.id.address_detail_layout, "field 'addressDetailLayout'", RelativeLayout.class);
    addressDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", RadiusTextView.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusOrder target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.chooseAddress = null;
    target.address = null;
    target.goodsList = null;
    target.remark = null;
    target.icLocal = null;
    target.name = null;
    target.mobile = null;
    target.addressDetail = null;
    target.addressDetailLayout = null;
    target.defaultAddress = null;
    target.submitOrder = null;
    target.money = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    addressDetailLayoutView.setOnClickListener(null);
    addressDetailLayoutView = null;
  }
}

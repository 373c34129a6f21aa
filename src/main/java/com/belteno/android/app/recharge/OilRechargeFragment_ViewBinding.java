/*
 * Wires the fragment's annotated fields to views found under the given root view, and routes
 * clicks on the address_book view to onViewClicked. Each required lookup fails with an exception
 * if the view is absent or has the wrong type. unbind reverses all of it and may run only once.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.tablayout.SegmentTabLayout;
import com.belteno.android.app.R;

public class OilRechargeFragment_ViewBinding implements Unbinder {
  private OilRechargeFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f09005b;

  @UiThread
  public OilRechargeFragment_ViewBinding(final OilRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.oilCard = Utils.findRequiredViewAsType(source, R.id.oil_card, "field 'oilCard'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.address_book, "field 'addressBook' and method 'onViewClicked'");
    target.addressBook = Utils.castView(view, R.id.address_book, "field 'addressBook'", RadiusTextView.class);
    view7f09005b = view;
    // Listener filters clicks that arrive in quick succession before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'rechargeAmount'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RadiusEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilRechargeFragment target = this.target;
    // Cleared target marks a finished unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilCard = null;
    target.addressBook = null;
    target.rechargeAmount = null;
    target.tabLayout = null;
    target.phone = null;
    target.submit = null;
    target.content = null;

    // Removing the listener drops its reference to the fragment held by the view.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}

/*
 * Connects CashDonationFragment's money field to its RadiusEditText view, and clears the field on
 * unbind.
 */
package com.belteno.android.app.mvp.home.home.charitable.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusEditText;

public class CashDonationFragment_ViewBinding implements Unbinder {
  private CashDonationFragment target;

  @UiThread
  public CashDonationFragment_ViewBinding(CashDonationFragment target, View source) {
    this.target = target;

    // This fails if the layout has no money view or that view is not a RadiusEditText.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", RadiusEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDonationFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
  }
}

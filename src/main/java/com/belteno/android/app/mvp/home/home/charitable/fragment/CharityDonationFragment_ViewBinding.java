/*
 * Connects CharityDonationFragment's money and getAll fields to their views by id, and clears both
 * on unbind.
 */
package com.belteno.android.app.mvp.home.home.charitable.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class CharityDonationFragment_ViewBinding implements Unbinder {
  private CharityDonationFragment target;

  @UiThread
  public CharityDonationFragment_ViewBinding(CharityDonationFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view with that id is missing or is of another type.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.getAll = Utils.findRequiredViewAsType(source, R.id.get_all, "field 'getAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharityDonationFragment target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.getAll = null;
  }
}

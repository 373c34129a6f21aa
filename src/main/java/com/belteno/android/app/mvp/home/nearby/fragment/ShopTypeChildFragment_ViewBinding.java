/*
 * Fills the fragment's two RecyclerView fields from a view tree and clears them on unbind. The
 * constructor looks up shop_type and shop_list and fails with a message naming the field if either
 * view is missing or has the wrong type. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.belteno.android.app.mvp.home.nearby.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class ShopTypeChildFragment_ViewBinding implements Unbinder {
  private ShopTypeChildFragment target;

  @UiThread
  public ShopTypeChildFragment_ViewBinding(ShopTypeChildFragment target, View source) {
    this.target = target;

    target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shopType'", RecyclerView.class);
    target.shoplist = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shoplist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared, which is what makes a repeated
    // call fail.
    this.target = null;

    target.shopType = null;
    target.shoplist = null;
  }
}

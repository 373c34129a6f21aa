/*
 * Generated ButterKnife binding for ShoppingFragment. The constructor looks up five views by id in
 * the source view and assigns them to the fragment's fields; unbind clears those fields again.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view is of another type; the quoted
    // string names the field in that error message.
    target.initMall = Utils.findRequiredViewAsType(source, R.id.init_mall, "field 'initMall'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.chooseData = Utils.findRequiredViewAsType(source, R.id.choose_data, "field 'chooseData'", TextView.class);
    target.money_value = Utils.findRequiredViewAsType(source, R.id.money_value, "field 'money_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // unbind may run only once, because target is cleared here and a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initMall = null;
    target.noData = null;
    target.goodsList = null;
    target.chooseData = null;
    target.money_value = null;
  }
}

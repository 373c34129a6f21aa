/*
 * Butter Knife binding that fills ShopTypeMenuFragment.recyclerView at construction and nulls it
 * in unbind(), which throws if called again.
 */
package com.belteno.android.app.mvp.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class ShopTypeMenuFragment_ViewBinding implements Unbinder {
  private ShopTypeMenuFragment target;

  @UiThread
  public ShopTypeMenuFragment_ViewBinding(ShopTypeMenuFragment target, View source) {
    this.target = target;

    // The field is named recyclerView but the view is looked up under the layout id list; renaming
    // either side breaks the lookup at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

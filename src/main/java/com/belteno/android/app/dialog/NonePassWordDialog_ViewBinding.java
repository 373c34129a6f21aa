/*
 * ButterKnife Unbinder that fills NonePassWordDialog's cancelView and okView from a source view
 * and clears them again in unbind. The single-argument constructor uses the dialog window's decor
 * view as that source, so the content must already be set.
 */
package com.belteno.android.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class NonePassWordDialog_ViewBinding implements Unbinder {
  private NonePassWordDialog target;

  @UiThread
  public NonePassWordDialog_ViewBinding(NonePassWordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonePassWordDialog_ViewBinding(NonePassWordDialog target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelView'", TextView.class);
    target.okView = Utils.findRequiredViewAsType(source, R.id.ok, "field 'okView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonePassWordDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.okView = null;
  }
}

/*
 * Binds the screen's seven view fields from a root view and sends clicks on the code and submit
 * buttons to onViewClicked; unbind clears those fields and removes both click listeners again.
 */
package com.belteno.android.app.mvp.findpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.PasswordToggleEditText;
import com.belteno.android.app.customView.ToolbarLine;

public class FindPassWord_ViewBinding implements Unbinder {
  private FindPassWord target;

  /**
   * The two clickable views are kept so unbind can remove their listeners even after the target's
   * fields are nulled.
   */
  private View getcodeClickView;
  private View registerClickView;

  @UiThread
  public FindPassWord_ViewBinding(FindPassWord target) {
    // With no view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassWord_ViewBinding(final FindPassWord target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type; the string passed in
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClickView = view;
    // Debouncing listeners drop rapid repeat taps, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PasswordToggleEditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassWord target = this.target;
    // A second call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.telephone = null;
    target.code = null;
    target.getcode = null;
    target.password = null;
    target.register = null;

    // Listeners are removed from the saved views because the target's own references are already
    // null at this point.
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}

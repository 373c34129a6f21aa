/*
 * Connects LoginActivity's annotated fields to the views in its layout and sends six clicks to
 * onViewClicked. The constructor looks up each id, casts it to the field's type and keeps every
 * clickable view in its own field so that unbind can detach the listener later. unbind nulls the
 * target's fields and removes the listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.belteno.android.app.mvp.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.ToolbarLine;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;
  private View wxLoginView;
  private View qqLoginView;
  private View sinaLoginView;
  private View findPwdView;
  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source it searches the whole window from the decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw an exception that names the field when an id is absent or has
    // the wrong type, so a missing view fails at bind time.
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.login, "field 'btnLogin'", Button.class);
    loginView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the
    // current one, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'weChart' and method 'onViewClicked'");
    target.weChart = Utils.castView(view, R.id.wx_login, "field 'weChart'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq_login, "field 'qq'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarLine'", ToolbarLine.class);
    view = Utils.findRequiredView(source, R.id.sina_login, "field 'sina' and method 'onViewClicked'");
    target.sina = Utils.castView(view, R.id.sina_login, "field 'sina'", ImageView.class);
    sinaLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findpwd and register have no field of their own, so only their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.findpwd, "method 'onViewClicked'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telephone = null;
    target.password = null;
    target.btnLogin = null;
    target.weChart = null;
    target.qq = null;
    target.toolbarLine = null;
    target.sina = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    loginView.setOnClickListener(null);
    loginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}

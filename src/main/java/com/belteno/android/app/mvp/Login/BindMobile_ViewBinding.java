/*
 * Assigns BindMobile's annotated views and click handlers. The constructor looks up each required
 * view under the source view, casts it into the target field, and routes clicks on getcode and
 * bind_mobile to target.onClick through debouncing listeners. unbind() clears those fields and
 * listeners and works once only; a second call throws IllegalStateException.
 */
package com.belteno.android.app.mvp.Login;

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

public class BindMobile_ViewBinding implements Unbinder {
  private BindMobile target;

  private View getcodeView;

  private View bindMobileView;

  @UiThread
  public BindMobile_ViewBinding(BindMobile target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // it does in BindMobile.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobile_ViewBinding(final BindMobile target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    // A missing id throws; the description names both the field and the method that depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PasswordToggleEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile, "field 'bindMobile' and method 'onClick'");
    target.bindMobile = Utils.castView(view, R.id.bind_mobile, "field 'bindMobile'", Button.class);
    bindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call reaches the exception above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.telephone = null;
    target.code = null;
    target.getcode = null;
    target.password = null;
    target.bindMobile = null;

    // The listeners capture target, so they are detached as well as the fields being nulled.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
  }
}

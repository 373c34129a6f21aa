/*
 * Assigns BlackActivate's seven view fields from views looked up by id in a source view and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that source. findRequiredViewAsType stops binding with an exception when a view is missing or
 * has the wrong type, and the quoted field name is used in that message. unbind works once per
 * binding.
 */
package com.belteno.android.app.zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberKeyboard;
import com.belteno.android.app.customView.PasswordInputView;
import com.belteno.android.app.customView.ToolbarLine;

public class BlackActivate_ViewBinding implements Unbinder {
  private BlackActivate target;

  @UiThread
  public BlackActivate_ViewBinding(BlackActivate target) {
    // The decor view holds the whole content layout, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackActivate_ViewBinding(BlackActivate target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.hasSendCode = Utils.findRequiredViewAsType(source, R.id.has_send_code, "field 'hasSendCode'", TextView.class);
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'resetCode'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    target.codeStatus = Utils.findRequiredViewAsType(source, R.id.code_status, "field 'codeStatus'", TextView.class);
    target.numberKeyboard = Utils.findRequiredViewAsType(source, R.id.number_keyboard, "field 'numberKeyboard'", NumberKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackActivate target = this.target;
    // A second unbind throws, because the target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.hasSendCode = null;
    target.resetCode = null;
    target.passwordInputView = null;
    target.codeStatus = null;
    target.numberKeyboard = null;
  }
}

/*
 * Connects the BindAliAccount screen's views to its fields and sends taps on the send-code and
 * bind views to its onViewClicked method. The constructor finds each view by id under a root view
 * and keeps the two clickable views. Those stored views let unbind later clear the target's fields
 * and remove their listeners. A binding can be unbound only once.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class BindAliAccount_ViewBinding implements Unbinder {
  private BindAliAccount target;

  private View sendCodeView;
  private View bindView;

  /**
   * Searches the activity's decor view, so the layout must already be set before this binding is
   * built.
   */
  @UiThread
  public BindAliAccount_ViewBinding(BindAliAccount target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliAccount_ViewBinding(final BindAliAccount target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // Fetched untyped so one instance is both cast into target.sendCode and given the listener; a
    // missing id throws instead of leaving the field null.
    View sendCode = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(sendCode, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = sendCode;
    // Taps pass through a debouncing listener to the same onViewClicked as the bind view, which
    // tells them apart by id.
    sendCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.aliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'aliName'", ClearEditText.class);
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'aliAccount'", ClearEditText.class);
    View bind = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClicked'");
    target.bind = Utils.castView(bind, R.id.bind, "field 'bind'", RadiusTextView.class);
    bindView = bind;
    bind.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliAccount target = this.target;
    // Because target is nulled first, a second unbind throws here before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.phone = null;
    target.sendCode = null;
    target.code = null;
    target.aliName = null;
    target.aliAccount = null;
    target.bind = null;

    // Listeners are detached last, through the views the constructor kept.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}

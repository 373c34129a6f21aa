/*
 * Connects CheckPassWordActivity's annotated fields to views in its layout, and routes submit
 * clicks to onViewClicked through a debouncing listener. The constructor looks up each view by id
 * and throws if one is missing or has the wrong type. unbind nulls the fields, detaches the click
 * listener, and may run only once.
 */
package com.belteno.android.app.mvp.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class CheckPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; null marks the binding as cleared.
   */
  private CheckPassWordActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131297707;

  @UiThread
  public CheckPassWordActivity_ViewBinding(CheckPassWordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPassWordActivity_ViewBinding(final CheckPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    // The view is fetched once, so the same view both fills the submit field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RadiusTextView.class);
    view2131297707 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to one checkPwd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userCheckStatus = Utils.findRequiredViewAsType(source, R.id.user_check_status, "field 'userCheckStatus'", TextView.class);
    target.findpwd = Utils.findRequiredViewAsType(source, R.id.findpwd, "field 'findpwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPassWordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.loginPassword = null;
    target.submit = null;
    target.userCheckStatus = null;
    target.findpwd = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
  }
}

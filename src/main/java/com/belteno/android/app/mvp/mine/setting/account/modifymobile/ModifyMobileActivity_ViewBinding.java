/*
 * Wires ModifyMobileActivity's annotated fields to the views in its layout. Taps on both the
 * modify view and the send-code view go to the single onViewClicked(View), which switches on the
 * view id. unbind clears every field and both click listeners, and it can run only once per
 * binding.
 */
package com.belteno.android.app.mvp.mine.setting.account.modifymobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  private ModifyMobileActivity target;

  private View modifyView;

  private View sendCodeView;

  @UiThread
  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    // view is reused for both clickable lookups. Each one needs a plain View before the cast and
    // as the holder of the listener.
    View view;
    // A missing or wrongly typed view throws at bind time, and the message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", RadiusEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", RadiusEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'onViewClicked'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", RadiusTextView.class);
    // The raw view is kept so unbind can detach its listener even after the activity's modify
    // field is cleared.
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on getId can tell a modify tap
        // from a send-code tap.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // Debounced like the modify view, so quick repeat taps do not fire several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields have no click handler, so they are looked up and cast in one step.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.telephone = null;
    target.code = null;
    target.password = null;
    target.modify = null;
    target.sendCode = null;
    target.headerImage = null;
    target.mobile = null;

    // The listeners are removed from the stored views, which also drops their references back to
    // the activity.
    modifyView.setOnClickListener(null);
    modifyView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}

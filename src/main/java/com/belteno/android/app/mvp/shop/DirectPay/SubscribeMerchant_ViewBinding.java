/*
 * Binds SubscribeMerchant's view fields to the views in its layout and routes clicks on getCode,
 * submit and choose_time to its single onViewClicked handler. The constructor looks up each view
 * by ID and throws if one is missing or of the wrong type. unbind clears those fields and
 * listeners and works only once.
 */
package com.belteno.android.app.mvp.shop.DirectPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class SubscribeMerchant_ViewBinding implements Unbinder {
  private SubscribeMerchant target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View getCodeClickable;
  private View submitClickable;
  private View chooseTimeClickable;

  @UiThread
  public SubscribeMerchant_ViewBinding(SubscribeMerchant target) {
    // The one-argument form binds against the activity's window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeMerchant_ViewBinding(final SubscribeMerchant target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // For views with a click handler, the view is looked up once, cast into the field and stored.
    // A debouncing listener then forwards the clicked view, so onViewClicked can switch on its ID.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeNumber = Utils.findRequiredViewAsType(source, R.id.code_number, "field 'codeNumber'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_time, "field 'chooseTime' and method 'onViewClicked'");
    target.chooseTime = Utils.castView(view, R.id.choose_time, "field 'chooseTime'", TextView.class);
    chooseTimeClickable = view;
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
    SubscribeMerchant target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.personNumber = null;
    target.name = null;
    target.male = null;
    target.female = null;
    target.phone = null;
    target.getCode = null;
    target.codeNumber = null;
    target.remark = null;
    target.submit = null;
    target.chooseTime = null;

    // Listeners are removed through the stored views because the target's own fields were nulled
    // above.
    getCodeClickable.setOnClickListener(null);
    getCodeClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    chooseTimeClickable.setOnClickListener(null);
    chooseTimeClickable = null;
  }
}

/*
 * Generated ButterKnife binder that fills RemarkActivity's bound view fields from the view tree
 * and routes clicks on the finish view to onViewClicked. Construction does all the binding. unbind
 * nulls those fields and detaches the click listener, and it may run only once.
 */
package com.belteno.android.app.mvp.mine.order.Remarks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusNoClearEditText;
import com.belteno.android.app.customView.ToolbarLine;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  /**
   * Keeps the finish view so that unbind can remove its click listener.
   */
  private View view2131296702;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // The single-argument form binds against the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.personalInvoice = Utils.findRequiredViewAsType(source, R.id.personal_invoice, "field 'personalInvoice'", RadioButton.class);
    target.generalInvoice = Utils.findRequiredViewAsType(source, R.id.general_invoice, "field 'generalInvoice'", RadioButton.class);
    target.VATInvoice = Utils.findRequiredViewAsType(source, R.id.VAT_invoice, "field 'VATInvoice'", RadioButton.class);
    target.parentRadioGroup = Utils.findRequiredViewAsType(source, R.id.parent_radio_group, "field 'parentRadioGroup'", RadioGroup.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", FrameLayout.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", RadiusNoClearEditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    view2131296702 = view;
    // The debouncing listener drops further clicks until the main thread has run its next queued
    // task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.personalInvoice = null;
    target.generalInvoice = null;
    target.VATInvoice = null;
    target.parentRadioGroup = null;
    target.invoice = null;
    target.remarkEdit = null;
    target.finish = null;

    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}

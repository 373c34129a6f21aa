/*
 * Wires the views of an ExchangeConfirmationOrder screen into that screen's fields and later
 * clears them. The constructor looks up each view by id under a root view and casts it to the
 * field's type. It also attaches a debounced click listener to the pay_name view that calls the
 * target's onViewClicked. unbind may run only once after construction: it nulls every bound field,
 * detaches that listener and drops its own reference to the target.
 */
package com.belteno.android.app.mvp.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ExchangeConfirmationOrder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private ExchangeConfirmationOrder target;

  /**
   * Kept only so unbind can remove the click listener from the pay_name view.
   */
  private View payNameView;

  @UiThread
  public ExchangeConfirmationOrder_ViewBinding(ExchangeConfirmationOrder target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeConfirmationOrder_ViewBinding(final ExchangeConfirmationOrder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a layout that drops one of these ids breaks construction.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", SuperTextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // pay_name is fetched once as a plain View so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.pay_name, "field 'payName' and method 'onViewClicked'");
    target.payName = Utils.castView(view, R.id.pay_name, "field 'payName'", TextView.class);
    payNameView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.merchantMail = Utils.findRequiredViewAsType(source, R.id.merchant_mail, "field 'merchantMail'", RadioButton.class);
    target.customerExtract = Utils.findRequiredViewAsType(source, R.id.customer_extract, "field 'customerExtract'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeConfirmationOrder target = this.target;
    // A second unbind fails here before it reaches payNameView, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.amount = null;
    target.goodList = null;
    target.remark = null;
    target.payAmount = null;
    target.payName = null;
    target.merchantMail = null;
    target.customerExtract = null;
    target.radioGroup = null;
    target.frameLayout = null;

    // Removing the listener releases the anonymous listener's reference to the target.
    payNameView.setOnClickListener(null);
    payNameView = null;
  }
}

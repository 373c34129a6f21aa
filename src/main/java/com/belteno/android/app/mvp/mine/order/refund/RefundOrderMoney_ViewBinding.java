/*
 * Wires the views of the RefundOrderMoney screen to its fields and routes taps on the submit and
 * contract-service views to its single onViewClicked handler. The constructor looks up every view
 * by id under a root view, stores each on the target, and keeps the two clickable views in its own
 * fields. unbind later clears the target fields and detaches those two listeners, and it may run
 * only once per binding.
 */
package com.belteno.android.app.mvp.mine.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.customView.ToolbarLine;

public class RefundOrderMoney_ViewBinding implements Unbinder {
  private RefundOrderMoney target;

  /**
   * Kept only so unbind can remove the listener; the target's submit field holds the same view
   * cast to TextView.
   */
  private View submitView;
  private View contractServiceView;

  /**
   * Uses the activity's window decor view as the search root, so setContentView must already have
   * run before this binding is built.
   */
  @UiThread
  public RefundOrderMoney_ViewBinding(RefundOrderMoney target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderMoney_ViewBinding(final RefundOrderMoney target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", FJEditTextCount.class);
    // The view is fetched untyped first so the same instance can both be cast into the field and
    // receive the listener; a missing id makes the lookup throw rather than leave the field null.
    View submit = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(submit, R.id.submit, "field 'submit'", TextView.class);
    submitView = submit;
    // Both listeners call the same onViewClicked, which must branch on the view id; the debouncing
    // listener drops rapid repeat taps.
    submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View contractService = Utils.findRequiredView(source, R.id.contract_service, "field 'contractService' and method 'onViewClicked'");
    target.contractService = Utils.castView(contractService, R.id.contract_service, "field 'contractService'", TextView.class);
    contractServiceView = contractService;
    contractService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.RadioGBottem = Utils.findRequiredViewAsType(source, R.id.RadioGBottem, "field 'RadioGBottem'", RadioGroup.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderMoney target = this.target;
    // A second call fails here because the first call nulled target; the check comes before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.refundReason = null;
    target.submit = null;
    target.contractService = null;
    target.RadioGBottem = null;
    target.refundType = null;
    target.titleView = null;

    // Listeners are removed after the fields are cleared, using the views that only the
    // constructor assigns.
    submitView.setOnClickListener(null);
    submitView = null;
    contractServiceView.setOnClickListener(null);
    contractServiceView = null;
  }
}

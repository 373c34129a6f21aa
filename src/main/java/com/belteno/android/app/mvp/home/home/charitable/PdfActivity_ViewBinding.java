/*
 * Attaches the PDF screen's toolbar, title, viewer, page counter and agree views to the activity's
 * fields, searching a source view. It routes agree clicks to the activity's no-argument
 * onViewClicked. unbind nulls those fields and removes the click listener, and it may succeed only
 * once.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.lidong.pdf.PDFView;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View agreeClickView;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.pdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf'", PDFView.class);
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.pdf = null;
    target.text = null;
    target.agree = null;

    // The listener holds the activity, so it is removed to stop the agree view keeping the
    // activity reachable.
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
  }
}

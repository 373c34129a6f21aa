/*
 * Links CharitableResult's four annotated view fields to views in a given root and routes clicks
 * on into_love_bank to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the activity's window decor view as the root, so it needs setContentView to have run first.
 * unbind nulls the fields, detaches the click listener and works only once per instance.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class CharitableResult_ViewBinding implements Unbinder {
  private CharitableResult target;

  /**
   * The clicked view is kept separately so unbind can remove its listener even after the target's
   * field is nulled.
   */
  private View intoLoveBankView;

  @UiThread
  public CharitableResult_ViewBinding(CharitableResult target) {
    // The root for lookup is the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharitableResult_ViewBinding(final CharitableResult target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    // Found as a plain View first because it serves both the field and the click listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.into_love_bank, "field 'intoLoveBank' and method 'onViewClicked'");
    target.intoLoveBank = butterknife.internal.Utils.castView(view, R.id.into_love_bank, "field 'intoLoveBank'", RadiusTextView.class);
    intoLoveBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loveResult = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.love_result, "field 'loveResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharitableResult target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.intoLoveBank = null;
    target.loveResult = null;

    // The listener is removed so the view no longer calls back into the released activity.
    intoLoveBankView.setOnClickListener(null);
    intoLoveBankView = null;
  }
}

/*
 * Connects MissionFailFragment's four view fields to views found under a root view and routes
 * clicks on tv_makeSure to onViewClicked; unbind undoes both.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MissionFailFragment_ViewBinding implements Unbinder {
  private MissionFailFragment target;

  private View tvMakeSureView;

  @UiThread
  public MissionFailFragment_ViewBinding(final MissionFailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with a message naming both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_makeSure, "field 'tvMakeSure' and method 'onViewClicked'");
    target.tvMakeSure = Utils.castView(view, R.id.tv_makeSure, "field 'tvMakeSure'", TextView.class);
    // Kept so unbind can detach the listener after the fragment's field has been cleared.
    tvMakeSureView = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs its re-enable
    // step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvObtained = Utils.findRequiredViewAsType(source, R.id.tv_obtained, "field 'tvObtained'", TextView.class);
    target.tvUnreleased = Utils.findRequiredViewAsType(source, R.id.tv_unreleased, "field 'tvUnreleased'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionFailFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMakeSure = null;
    target.tvObtained = null;
    target.tvUnreleased = null;
    target.refreshLayout = null;

    tvMakeSureView.setOnClickListener(null);
    tvMakeSureView = null;
  }
}

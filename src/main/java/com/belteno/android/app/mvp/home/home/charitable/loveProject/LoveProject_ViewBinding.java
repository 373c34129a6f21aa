/*
 * Binds the activity's annotated fields to views by id and wires the donation button's click to
 * onViewClicked; unbind reverses both and may be called only once.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LoveProject_ViewBinding implements Unbinder {
  private LoveProject target;

  /**
   * Keeps the donation view so that unbind can remove the click listener set on it.
   */
  private View view2131296650;

  @UiThread
  public LoveProject_ViewBinding(LoveProject target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveProject_ViewBinding(final LoveProject target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.loveProject = Utils.findRequiredViewAsType(source, R.id.love_project, "field 'loveProject'", RecyclerView.class);
    // The donation view is fetched once and serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.donation, "field 'donation' and method 'onViewClicked'");
    target.donation = Utils.castView(view, R.id.donation, "field 'donation'", TextView.class);
    view2131296650 = view;
    // The debouncing listener drops repeated clicks that come too quickly, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveProject target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.loveProject = null;
    target.donation = null;
    target.refreshLayout = null;

    // Clearing the listener stops the view from holding a reference to the activity.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}

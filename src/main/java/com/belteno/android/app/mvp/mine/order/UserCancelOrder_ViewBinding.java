/*
 * Binds UserCancelOrder's five view fields, routes clicks on the save button to onViewClicked, and
 * undoes both in unbind. Lookups run against the window decor view or a given root, and throw if
 * an id is missing or the view has the wrong class. The save view is kept in its own field so that
 * unbind can still remove its click listener after the activity's fields are nulled.
 */
package com.belteno.android.app.mvp.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.customView.ToolbarLine;

public class UserCancelOrder_ViewBinding implements Unbinder {
  private UserCancelOrder target;

  private View view7f090442;

  @UiThread
  public UserCancelOrder_ViewBinding(UserCancelOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCancelOrder_ViewBinding(final UserCancelOrder target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.cancelResume = Utils.findRequiredViewAsType(source, R.id.cancel_resume, "field 'cancelResume'", RecyclerView.class);
    target.resume = Utils.findRequiredViewAsType(source, R.id.resume, "field 'resume'", FJEditTextCount.class);
    // The save view is looked up once and serves both the field and the click handler, which is
    // why the error text names both.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    view7f090442 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCancelOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.cancelResume = null;
    target.resume = null;
    target.save = null;

    // Removing the listener drops its reference to the activity, so the button can no longer call
    // onViewClicked on an unbound target.
    view7f090442.setOnClickListener(null);
    view7f090442 = null;
  }
}

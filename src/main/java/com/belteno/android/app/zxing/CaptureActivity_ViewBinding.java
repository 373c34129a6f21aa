/*
 * Fills the activity's annotated view fields and wires the torch button, then undoes both on
 * unbind. The constructor looks up each required view by id under the source view, which is the
 * window's decor view when only the activity is given. It also attaches a listener that calls
 * onViewClicked. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.belteno.android.app.zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * Keeps the torch button so unbind can detach its listener.
   */
  private View view2131297088;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onViewClicked'");
    target.openLight = Utils.castView(view, R.id.open_light, "field 'openLight'", TextView.class);
    view2131297088 = view;
    // A debouncing listener, so rapid repeated taps are dropped instead of toggling the torch
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.flMyContainer = null;
    target.activitySecond = null;
    target.openLight = null;

    // Detaching the listener releases its reference to the activity.
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}

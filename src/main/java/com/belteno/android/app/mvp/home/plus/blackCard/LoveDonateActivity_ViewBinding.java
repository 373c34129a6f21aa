/*
 * Connects LoveDonateActivity's annotated view fields and its click handler to views found in the
 * activity's window, and undoes both on unbind. The constructor looks up each id as a required
 * view of the expected type. Clicks on tv_donate pass through a debouncing listener to
 * onViewClicked. unbind nulls the fields and detaches the listener, and can run only once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class LoveDonateActivity_ViewBinding implements Unbinder {
  private LoveDonateActivity target;

  /**
   * Holds the tv_donate view so unbind can detach its click listener after the activity's fields
   * have been cleared.
   */
  private View view2131297850;

  @UiThread
  public LoveDonateActivity_ViewBinding(LoveDonateActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveDonateActivity_ViewBinding(final LoveDonateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.retLoveDonate = Utils.findRequiredViewAsType(source, R.id.ret_loveDonate, "field 'retLoveDonate'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_donate, "field 'tvDonate' and method 'onViewClicked'");
    target.tvDonate = Utils.castView(view, R.id.tv_donate, "field 'tvDonate'", TextView.class);
    view2131297850 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which cuts down duplicate order
    // requests from a double tap.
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
    LoveDonateActivity target = this.target;
    // target also acts as the bound flag; it is cleared before the fields, so a second unbind
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.retLoveDonate = null;
    target.tvDonate = null;

    view2131297850.setOnClickListener(null);
    view2131297850 = null;
  }
}

/*
 * Connects SettingPassWord's toolbar, submit button, content text and two password grids to views
 * in its layout, and sends submit clicks to onViewClicked through a debouncing listener. The
 * constructor throws on any missing or mistyped view. unbind nulls every bound field, detaches the
 * listener, and throws if called a second time.
 */
package com.belteno.android.app.mvp.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.jungly.gridpasswordview.GridPasswordView;

public class SettingPassWord_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private SettingPassWord target;

  /**
   * Holds the submit view so unbind can detach its listener.
   */
  private View view2131297707;

  @UiThread
  public SettingPassWord_ViewBinding(SettingPassWord target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassWord_ViewBinding(final SettingPassWord target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    // One lookup serves both the submit field and the click listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RadiusTextView.class);
    view2131297707 = view;
    // Repeat taps in quick succession are dropped, so a double tap does not call setPwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.pswView1 = Utils.findRequiredViewAsType(source, R.id.pswView1, "field 'pswView1'", GridPasswordView.class);
    target.pswView2 = Utils.findRequiredViewAsType(source, R.id.pswView2, "field 'pswView2'", GridPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassWord target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.submit = null;
    target.content = null;
    target.pswView1 = null;
    target.pswView2 = null;

    // Removing the listener releases the activity reference the click callback keeps.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
  }
}

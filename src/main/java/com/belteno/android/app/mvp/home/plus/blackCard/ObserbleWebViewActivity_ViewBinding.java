/*
 * Assigns ObserbleWebViewActivity's toolbar title, toolbar and web view fields from a root view,
 * and clears them again in unbind.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ObservableWebView;
import com.belteno.android.app.customView.ToolbarLine;

public class ObserbleWebViewActivity_ViewBinding implements Unbinder {
  private ObserbleWebViewActivity target;

  @UiThread
  public ObserbleWebViewActivity_ViewBinding(ObserbleWebViewActivity target) {
    // Binding an activity searches its window's decor view, which holds the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObserbleWebViewActivity_ViewBinding(ObserbleWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so the
    // layout must contain all three.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ObservableWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObserbleWebViewActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mWebView = null;
  }
}

/*
 * Connects WebViewActivity's view fields to its layout: the constructor looks up each view by id
 * and assigns it, and unbind clears the same fields. The one-argument constructor searches the
 * activity window's decor view, so it must run after the layout has been set. unbind may run only
 * once; a second call throws.
 */
package com.belteno.android.app.mvp.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null marks the binding as cleared.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain all ten of these views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.zanLayout = Utils.findRequiredViewAsType(source, R.id.zan_layout, "field 'zanLayout'", LinearLayout.class);
    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zanImg'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before the fields, so a repeated unbind reaches the null check
    // and throws instead of running again.
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, one for one.
    target.mWebView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.bottomLayout = null;
    target.shareLayout = null;
    target.zanLayout = null;
    target.shareNumber = null;
    target.zanImg = null;
    target.zanNum = null;
  }
}

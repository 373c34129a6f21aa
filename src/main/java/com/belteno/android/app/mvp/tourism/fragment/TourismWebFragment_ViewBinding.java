/*
 * Butter Knife binding for TourismWebFragment's webview field. The type is the imported SDK
 * WebView, not android.webkit.WebView, so the layout element with this id must be that class.
 */
package com.belteno.android.app.mvp.tourism.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;

public class TourismWebFragment_ViewBinding implements Unbinder {
  private TourismWebFragment target;

  @UiThread
  public TourismWebFragment_ViewBinding(TourismWebFragment target, View source) {
    this.target = target;

    // Throws when R.id.webview is absent or has another class, and names field 'webview' in the
    // message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourismWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field reference is cleared; the WebView itself is not stopped or destroyed here.
    target.webview = null;
  }
}

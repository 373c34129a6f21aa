/*
 * Binds the fragment's `mWebView` field to the view with id `webview` in the given root view, and
 * clears it again on `unbind`. Construction belongs on the UI thread.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  @UiThread
  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    // Fails with an error naming `mWebView` if the layout lacks the id or the view there is not
    // this `WebView` type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // Nulling `this.target` first makes any repeated `unbind` throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

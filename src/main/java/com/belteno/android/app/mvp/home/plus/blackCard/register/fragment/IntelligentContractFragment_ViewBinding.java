/*
 * Binds the fragment's `webview` field to the view with id `webview` in the given root view, and
 * nulls it on `unbind`. Construction belongs on the UI thread, and `unbind` is allowed once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;

public class IntelligentContractFragment_ViewBinding implements Unbinder {
  private IntelligentContractFragment target;

  @UiThread
  public IntelligentContractFragment_ViewBinding(IntelligentContractFragment target, View source) {
    this.target = target;

    // Throws with a message naming `webview` if the id is missing or the view is not this
    // `WebView` type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentContractFragment target = this.target;
    // `this.target` is nulled first, so calling `unbind` twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}

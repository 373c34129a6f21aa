/*
 * Butter Knife binding that fills BlackCardPlusFragment.mWebView from the view with id webview and
 * nulls it in unbind(), which throws on a second call.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;

public class BlackCardPlusFragment_ViewBinding implements Unbinder {
  private BlackCardPlusFragment target;

  @UiThread
  public BlackCardPlusFragment_ViewBinding(BlackCardPlusFragment target, View source) {
    this.target = target;

    // The expected type is the WebView class imported above, not android.webkit.WebView, so the
    // layout must declare that class for the lookup to succeed.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackCardPlusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

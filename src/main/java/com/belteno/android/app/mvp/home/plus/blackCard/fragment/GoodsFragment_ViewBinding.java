/*
 * Connects GoodsFragment's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in source and casts it to the field's type, throwing if
 * a view is missing or of another type. unbind sets the same fields back to null and can succeed
 * only once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null here means the bindings are already cleared.
   */
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the field description that is used in the error message
    // if the view is missing.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goods_comment, "field 'goodsComment'", RecyclerView.class);
    target.chooseSpec = Utils.findRequiredViewAsType(source, R.id.choose_spec, "field 'chooseSpec'", TextView.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
    target.pricePlus = Utils.findRequiredViewAsType(source, R.id.price_plus, "field 'pricePlus'", TextView.class);
    target.openPlus = Utils.findRequiredViewAsType(source, R.id.open_plus, "field 'openPlus'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding its old views after they have
    // been unbound.
    target.banner = null;
    target.goodsName = null;
    target.describe = null;
    target.money = null;
    target.goodsComment = null;
    target.chooseSpec = null;
    target.superTextView = null;
    target.pricePlus = null;
    target.openPlus = null;
    target.attribute = null;
    target.webView = null;
  }
}

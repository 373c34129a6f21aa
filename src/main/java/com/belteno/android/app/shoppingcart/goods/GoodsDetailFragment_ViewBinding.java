/*
 * Binds fourteen views from an inflated layout onto the fields of a GoodsDetailFragment, and later
 * clears them. The constructor looks up each id under the source view and casts it to the field's
 * declared type. ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong
 * type, so the layout must be inflated and contain every id before this runs. unbind nulls the
 * same fields and drops the fragment reference, so a second unbind is rejected.
 */
package com.belteno.android.app.shoppingcart.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind tells that the
   * bindings were already cleared.
   */
  private GoodsDetailFragment target;

  @UiThread
  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollview'", ObservableScrollView.class);
    target.goodsImages = Utils.findRequiredViewAsType(source, R.id.goods_images, "field 'goodsImages'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.buyNumGoodRate = Utils.findRequiredViewAsType(source, R.id.buy_num_good_rate, "field 'buyNumGoodRate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tvMinus, "field 'tvMinus'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.addCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'addCart'", ImageView.class);
    target.radiusTextView = Utils.findRequiredViewAsType(source, R.id.radiusTextView, "field 'radiusTextView'", RadiusTextView.class);
    // The field name and the layout id differ here: the field recyclerView is read from
    // R.id.goodsSpuVo. Renaming either side means editing this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsSpuVo, "field 'recyclerView'", RecyclerView.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
    target.goods_comment = Utils.findRequiredViewAsType(source, R.id.goods_comment, "field 'goods_comment'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A second unbind call fails here rather than silently nulling fields on a fragment it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment afterwards.
    this.target = null;

    target.webView = null;
    target.observableScrollview = null;
    target.goodsImages = null;
    target.goodsName = null;
    target.buyNumGoodRate = null;
    target.price = null;
    target.tvMinus = null;
    target.count = null;
    target.tvAdd = null;
    target.addCart = null;
    target.radiusTextView = null;
    target.recyclerView = null;
    target.superTextView = null;
    target.goods_comment = null;
  }
}

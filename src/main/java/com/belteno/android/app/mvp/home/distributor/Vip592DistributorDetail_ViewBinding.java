/*
 * Looks up the distributor detail screen's views by id in a source view and stores each one in the
 * matching field of the target; unbind later sets those fields back to null. The constructor must
 * therefore run after the layout is in place, and unbind may run only once for each binding.
 */
package com.belteno.android.app.mvp.home.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class Vip592DistributorDetail_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private Vip592DistributorDetail target;

  @UiThread
  public Vip592DistributorDetail_ViewBinding(Vip592DistributorDetail target) {
    // Uses the target's window decor view as the root, so the lookups see the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vip592DistributorDetail_ViewBinding(Vip592DistributorDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class;
    // the quoted field name goes into that error message.
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.callMerchant = Utils.findRequiredViewAsType(source, R.id.call_merchant, "field 'callMerchant'", TextView.class);
    // merchantActivity, shopLogo and the later custom widgets are requested by their own classes,
    // so a layout that puts a plain view under one of these ids fails the type check.
    target.merchantActivity = Utils.findRequiredViewAsType(source, R.id.merchant_activity, "field 'merchantActivity'", SuperTextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.shopInImage = Utils.findRequiredViewAsType(source, R.id.shop_in_image, "field 'shopInImage'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound as MaxRecyclerView, while shopComment and nearShop bind as plain RecyclerView.
    target.recommendShopList = Utils.findRequiredViewAsType(source, R.id.recommend_shop_list, "field 'recommendShopList'", MaxRecyclerView.class);
    target.moreShop = Utils.findRequiredViewAsType(source, R.id.more_shop, "field 'moreShop'", TextView.class);
    target.shopDetailMoreLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_more_layout, "field 'shopDetailMoreLayout'", LinearLayout.class);
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.shop_comment, "field 'shopComment'", RecyclerView.class);
    target.moreComment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'moreComment'", TextView.class);
    target.nearShopTitle = Utils.findRequiredViewAsType(source, R.id.near_shop_title, "field 'nearShopTitle'", TextView.class);
    target.nearShop = Utils.findRequiredViewAsType(source, R.id.near_shop, "field 'nearShop'", RecyclerView.class);
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollview'", ObservableScrollView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.shopDetailFooter = Utils.findRequiredViewAsType(source, R.id.shop_detail_footer, "field 'shopDetailFooter'", RadiusTextView.class);
  }

  /**
   * Because of CallSuper, any override must call this, or the target keeps its view references and
   * the binding is never marked as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Vip592DistributorDetail target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects every later call.
    this.target = null;

    // Drops the target's references to its views; from here on these fields are null, so the
    // target must not use them after unbinding.
    target.shopname = null;
    target.callMerchant = null;
    target.merchantActivity = null;
    target.shopImg = null;
    target.score = null;
    target.shopInImage = null;
    target.frameLayout = null;
    target.shopLogo = null;
    target.rootView = null;
    target.title = null;
    target.recommendShopList = null;
    target.moreShop = null;
    target.shopDetailMoreLayout = null;
    target.shopComment = null;
    target.moreComment = null;
    target.nearShopTitle = null;
    target.nearShop = null;
    target.observableScrollview = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.shopDetailFooter = null;
  }
}

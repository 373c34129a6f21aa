/*
 * Binds ShopDetail's view fields to the views in its layout and routes clicks on
 * shop_detail_footer to ShopDetail.onViewClicked. The constructor looks up every field by ID and
 * throws if any view is missing or of another class. unbind reverses this: it nulls every field,
 * detaches the footer listener and blocks a second call by clearing the target.
 */
package com.belteno.android.app.mvp.shop;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.RoundTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.tencent.smtt.sdk.WebView;

public class ShopDetail_ViewBinding implements Unbinder {
  private ShopDetail target;

  /**
   * Kept only so unbind can remove the footer's click listener after the target's field is nulled.
   */
  private View shopDetailFooterView;

  @UiThread
  public ShopDetail_ViewBinding(ShopDetail target) {
    // Binds against the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetail_ViewBinding(final ShopDetail target, View source) {
    this.target = target;

    // Each required lookup fails on a missing ID or a wrong type, and the quoted string names the
    // field in the thrown message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.shopResume = Utils.findRequiredViewAsType(source, R.id.shop_resume, "field 'shopResume'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'openTime'", TextView.class);
    target.openTimeOf = Utils.findRequiredViewAsType(source, R.id.open_time_of, "field 'openTimeOf'", RoundTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.callMerchant = Utils.findRequiredViewAsType(source, R.id.call_merchant, "field 'callMerchant'", ImageView.class);
    target.Nav = Utils.findRequiredViewAsType(source, R.id.Nav, "field 'Nav'", ImageView.class);
    target.merchantActivity = Utils.findRequiredViewAsType(source, R.id.merchant_activity, "field 'merchantActivity'", SuperTextView.class);
    // The field name and the ID differ here: merchantRecyclerView is bound to merchant_services.
    target.merchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_services, "field 'merchantRecyclerView'", RecyclerView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.shopInImage = Utils.findRequiredViewAsType(source, R.id.shop_in_image, "field 'shopInImage'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollview'", ObservableScrollView.class);
    target.recommendShopList = Utils.findRequiredViewAsType(source, R.id.recommend_shop_list, "field 'recommendShopList'", MaxRecyclerView.class);
    target.moreShop = Utils.findRequiredViewAsType(source, R.id.more_shop, "field 'moreShop'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.shop_comment, "field 'shopComment'", RecyclerView.class);
    target.nearShop = Utils.findRequiredViewAsType(source, R.id.near_shop, "field 'nearShop'", RecyclerView.class);
    target.moreComment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'moreComment'", TextView.class);
    // shopDetailH5 is typed as the WebView from com.tencent.smtt.sdk, not android.webkit.WebView,
    // so the layout must declare that class for the cast to succeed.
    target.shopDetailH5 = Utils.findRequiredViewAsType(source, R.id.shop_detail_h5, "field 'shopDetailH5'", WebView.class);
    target.shopDetailH5Layout = Utils.findRequiredViewAsType(source, R.id.shop_detail_h5_layout, "field 'shopDetailH5Layout'", LinearLayout.class);
    target.shopDetailMoreLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_more_layout, "field 'shopDetailMoreLayout'", LinearLayout.class);
    target.lookH5Detail = Utils.findRequiredViewAsType(source, R.id.look_h5_detail, "field 'lookH5Detail'", TextView.class);
    // The footer is the only clickable binding. Its handler takes no arguments, so the listener
    // ignores the clicked view it receives.
    View view = Utils.findRequiredView(source, R.id.shop_detail_footer, "field 'shopDetailFooter' and method 'onViewClicked'");
    target.shopDetailFooter = Utils.castView(view, R.id.shop_detail_footer, "field 'shopDetailFooter'", RadiusTextView.class);
    shopDetailFooterView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a burst of
    // rapid taps on the footer reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // titleView is bound to R.id.title, a different ID from the toolbar_title view bound above.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.nearShopTitle = Utils.findRequiredViewAsType(source, R.id.near_shop_title, "field 'nearShopTitle'", TextView.class);
    target.layoutContent01 = Utils.findRequiredViewAsType(source, R.id.layout_content_01, "field 'layoutContent01'", LinearLayout.class);
    target.layoutContent02 = Utils.findRequiredViewAsType(source, R.id.layout_content_02, "field 'layoutContent02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetail target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.shopname = null;
    target.shopResume = null;
    target.openTime = null;
    target.openTimeOf = null;
    target.address = null;
    target.callMerchant = null;
    target.Nav = null;
    target.merchantActivity = null;
    target.merchantRecyclerView = null;
    target.shopImg = null;
    target.score = null;
    target.shopInImage = null;
    target.frameLayout = null;
    target.shopLogo = null;
    target.observableScrollview = null;
    target.recommendShopList = null;
    target.moreShop = null;
    target.rootView = null;
    target.shopComment = null;
    target.nearShop = null;
    target.moreComment = null;
    target.shopDetailH5 = null;
    target.shopDetailH5Layout = null;
    target.shopDetailMoreLayout = null;
    target.lookH5Detail = null;
    target.shopDetailFooter = null;
    target.titleView = null;
    target.nearShopTitle = null;
    target.layoutContent01 = null;
    target.layoutContent02 = null;

    // The footer listener holds the target, so it is detached through the stored view before that
    // reference is dropped.
    shopDetailFooterView.setOnClickListener(null);
    shopDetailFooterView = null;
  }
}

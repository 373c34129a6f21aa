/*
 * Assigns eleven view fields of a ShopTypeFragment (list, check boxes, frame layouts, refresh
 * layout, scroll view and a text view) from one root view, and clears them on unbind. The fragment
 * supplies its own inflated root as the source.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShopTypeFragment_ViewBinding implements Unbinder {
  private ShopTypeFragment target;

  /**
   * There is only the constructor with an explicit source, because a fragment has no window of its
   * own to search.
   */
  @UiThread
  public ShopTypeFragment_ViewBinding(ShopTypeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is absent or the view has
    // the wrong class, so the layout must contain all eleven ids.
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    target.radioTypeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'radioTypeName'", CheckBox.class);
    target.scoreHigh = Utils.findRequiredViewAsType(source, R.id.score_high, "field 'scoreHigh'", CheckBox.class);
    target.distanceLately = Utils.findRequiredViewAsType(source, R.id.distance_lately, "field 'distanceLately'", CheckBox.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", CheckBox.class);
    // popupMenuViews, maskView and frameLayout are all bound as FrameLayout, so the layout must
    // use that class or a subclass for these ids.
    target.popupMenuViews = Utils.findRequiredViewAsType(source, R.id.popupMenuViews, "field 'popupMenuViews'", FrameLayout.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'maskView'", FrameLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.allComplete = Utils.findRequiredViewAsType(source, R.id.all_complete, "field 'allComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeFragment target = this.target;
    // unbind works once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment no longer refers to these views after unbinding.
    target.shopList = null;
    target.radioTypeName = null;
    target.scoreHigh = null;
    target.distanceLately = null;
    target.screen = null;
    target.popupMenuViews = null;
    target.maskView = null;
    target.frameLayout = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.allComplete = null;
  }
}

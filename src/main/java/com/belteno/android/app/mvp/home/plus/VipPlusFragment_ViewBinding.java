/*
 * Connects the fragment's annotated view fields to views inside an inflated layout, and later
 * clears them. The constructor looks up each id in source, checking that the view exists and has
 * the expected type, and assigns it to the matching field. unbind nulls the same eleven fields and
 * marks the binding as used up.
 */
package com.belteno.android.app.mvp.home.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.InScrollGridView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VipPlusFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the fields have been cleared.
   */
  private VipPlusFragment target;

  @UiThread
  public VipPlusFragment_ViewBinding(VipPlusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.vipList = Utils.findRequiredViewAsType(source, R.id.vip_list, "field 'vipList'", RecyclerView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", CircleImageView.class);
    target.pickName = Utils.findRequiredViewAsType(source, R.id.pick_name, "field 'pickName'", TextView.class);
    target.statusPlus = Utils.findRequiredViewAsType(source, R.id.status_plus, "field 'statusPlus'", TextView.class);
    target.loginStatusView = Utils.findRequiredViewAsType(source, R.id.loginStatusView, "field 'loginStatusView'", LinearLayout.class);
    target.vipPlusJurisdiction = Utils.findRequiredViewAsType(source, R.id.vip_plus_jurisdiction, "field 'vipPlusJurisdiction'", InScrollGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mTextViewNum = Utils.findRequiredViewAsType(source, R.id.mTextView_num, "field 'mTextViewNum'", TextView.class);
    target.noBlackVip = Utils.findRequiredViewAsType(source, R.id.no_black_vip, "field 'noBlackVip'", FrameLayout.class);
    target.isBlackVip = Utils.findRequiredViewAsType(source, R.id.is_black_vip, "field 'isBlackVip'", RelativeLayout.class);
    target.get_black_card = Utils.findRequiredViewAsType(source, R.id.get_black_card, "field 'get_black_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPlusFragment target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a later failure leaves the binding marked as
    // used.
    this.target = null;

    target.vipList = null;
    target.headerImage = null;
    target.pickName = null;
    target.statusPlus = null;
    target.loginStatusView = null;
    target.vipPlusJurisdiction = null;
    target.refreshLayout = null;
    target.mTextViewNum = null;
    target.noBlackVip = null;
    target.isBlackVip = null;
    target.get_black_card = null;
  }
}

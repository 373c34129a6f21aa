/*
 * Connects MineFragment's view fields to the views with matching ids under a given root, and later
 * clears them. The constructor does a required lookup for each field, which fails when the id is
 * absent or the view has another type. unbind nulls the same fields and may be called only once.
 */
package com.belteno.android.app.mvp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its already-unbound flag.
   */
  private MineFragment target;
  /**
   * Each lookup's quoted field name goes into the error message when that view is missing or has
   * the wrong type.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", ConstraintLayout.class);
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollview'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.mine_menu, "field 'menu'", RecyclerView.class);
    target.mineOrderMenu = Utils.findRequiredViewAsType(source, R.id.mine_order_menu, "field 'mineOrderMenu'", RecyclerView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.intoBlackCard = Utils.findRequiredViewAsType(source, R.id.into_black_card, "field 'intoBlackCard'", ImageView.class);
    target.vipPlusLevel = Utils.findRequiredViewAsType(source, R.id.vip_plus_level, "field 'vipPlusLevel'", ImageView.class);
    target.autoLinearLayout = Utils.findRequiredViewAsType(source, R.id.auto_linelayout, "field 'autoLinearLayout'", AutoLinearLayout.class);
    target.intoBlackScore = Utils.findRequiredViewAsType(source, R.id.into_black_score, "field 'intoBlackScore'", RelativeLayout.class);
    target.intoPowerScore = Utils.findRequiredViewAsType(source, R.id.into_power_score, "field 'intoPowerScore'", RelativeLayout.class);
    target.blackScore = Utils.findRequiredViewAsType(source, R.id.black_score, "field 'blackScore'", TextView.class);
    target.powerScore = Utils.findRequiredViewAsType(source, R.id.power_score, "field 'powerScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call is rejected.
    this.target = null;

    // Nulling every field stops the fragment from holding views that have been torn down. Code
    // that touches these fields after unbind sees null.
    target.userHeadImg = null;
    target.nickName = null;
    target.frameLayout = null;
    target.observableScrollview = null;
    target.refreshLayout = null;
    target.menu = null;
    target.mineOrderMenu = null;
    target.setting = null;
    target.sign = null;
    target.intoBlackCard = null;
    target.vipPlusLevel = null;
    target.autoLinearLayout = null;
    target.intoBlackScore = null;
    target.intoPowerScore = null;
    target.blackScore = null;
    target.powerScore = null;
  }
}

/*
 * Assigns ObtainEnergyActivity's eight view fields (toolbar views, tab strip, pager and three
 * banner images) from a root view, and sets them all back to null in unbind.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ObtainEnergyActivity_ViewBinding implements Unbinder {
  private ObtainEnergyActivity target;

  @UiThread
  public ObtainEnergyActivity_ViewBinding(ObtainEnergyActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObtainEnergyActivity_ViewBinding(ObtainEnergyActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException if the id is missing or the found view is not the
    // given class, naming the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tlEnergyMission = Utils.findRequiredViewAsType(source, R.id.tl_energyMission, "field 'tlEnergyMission'", TabLayout.class);
    target.vpEnergyMission = Utils.findRequiredViewAsType(source, R.id.vp_energyMission, "field 'vpEnergyMission'", ViewPager.class);
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'ivBanner1'", ImageView.class);
    target.ivBanner2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'ivBanner2'", ImageView.class);
    target.ivBanner3 = Utils.findRequiredViewAsType(source, R.id.iv_banner3, "field 'ivBanner3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainEnergyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them
    // throws NullPointerException.
    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.tlEnergyMission = null;
    target.vpEnergyMission = null;
    target.ivBanner1 = null;
    target.ivBanner2 = null;
    target.ivBanner3 = null;
  }
}

/*
 * Binds and releases the fragment's three view fields for ButterKnife. The constructor looks up
 * each required id in the source view and assigns it to the target's field. unbind nulls those
 * fields and drops the target.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class EnergyMissionFragment_ViewBinding implements Unbinder {
  private EnergyMissionFragment target;

  @UiThread
  public EnergyMissionFragment_ViewBinding(EnergyMissionFragment target, View source) {
    this.target = target;

    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.tvNoMission = Utils.findRequiredViewAsType(source, R.id.tv_noMission, "field 'tvNoMission'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyMissionFragment target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMission = null;
    target.tvNoMission = null;
    target.rootView = null;
  }
}

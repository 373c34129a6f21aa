/*
 * Connects VipPlusFragment's view fields to the views in an inflated layout, then disconnects
 * them. The constructor looks up each id under the source view, checks the view's class and
 * assigns it straight into the fragment's package-visible field. unbind sets every one of those
 * fields, and the held target, to null. Create it with the layout root after inflation, and call
 * unbind only once, because a second call throws.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableNestScrollView;

public class VipPlusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated call is
   * detected.
   */
  private VipPlusFragment target;

  /**
   * Runs on the UI thread, as the annotation requires; source is the root view passed to
   * ButterKnife.bind.
   */
  @UiThread
  public VipPlusFragment_ViewBinding(VipPlusFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing under source or
    // the view is not of the stated class, so a layout change without a matching field change
    // shows up at bind time.
    target.layoutPower = Utils.findRequiredViewAsType(source, R.id.layout_power, "field 'layoutPower'", RelativeLayout.class);
    target.layoutHeaderImage = Utils.findRequiredViewAsType(source, R.id.layout_header_image, "field 'layoutHeaderImage'", LinearLayout.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", ImageView.class);
    target.inviteRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_recycle, "field 'inviteRecyclerView'", MaxRecyclerView.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
    target.superTextView0 = Utils.findRequiredViewAsType(source, R.id.superTextView_0, "field 'superTextView0'", SuperTextView.class);
    target.superTextView1 = Utils.findRequiredViewAsType(source, R.id.superTextView_1, "field 'superTextView1'", SuperTextView.class);
    target.mineInterest = Utils.findRequiredViewAsType(source, R.id.mine_interest, "field 'mineInterest'", RecyclerView.class);
    target.energy_value = Utils.findRequiredViewAsType(source, R.id.energy_value, "field 'energy_value'", TextView.class);
    target.blackPlus = Utils.findRequiredViewAsType(source, R.id.black_plus, "field 'blackPlus'", LinearLayout.class);
    target.intoQingshe = Utils.findRequiredViewAsType(source, R.id.into_qingshe, "field 'intoQingshe'", TextView.class);
    target.inviteCodeStr = Utils.findRequiredViewAsType(source, R.id.invite_code_str, "field 'inviteCodeStr'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headImage'", CircleImageView.class);
    target.layoutEnergy = Utils.findRequiredViewAsType(source, R.id.layout_energy_value, "field 'layoutEnergy'", LinearLayout.class);
    target.tvPlusAgent = Utils.findRequiredViewAsType(source, R.id.plus_agent, "field 'tvPlusAgent'", TextView.class);
    target.tvBlackScore = Utils.findRequiredViewAsType(source, R.id.black_score, "field 'tvBlackScore'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.joinPlus = Utils.findRequiredViewAsType(source, R.id.join_plus_level, "field 'joinPlus'", TextView.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollView'", ObservableNestScrollView.class);
    target.powerQeustion = Utils.findRequiredViewAsType(source, R.id.power_question, "field 'powerQeustion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a second call hits the null check and throws
    // IllegalStateException instead of touching the fragment again.
    VipPlusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the old views be collected. Any later use of these fields
    // in the fragment finds null until it is bound again.
    target.layoutPower = null;
    target.layoutHeaderImage = null;
    target.inviteCode = null;
    target.inviteRecyclerView = null;
    target.superTextView = null;
    target.superTextView0 = null;
    target.superTextView1 = null;
    target.mineInterest = null;
    target.energy_value = null;
    target.blackPlus = null;
    target.intoQingshe = null;
    target.inviteCodeStr = null;
    target.headImage = null;
    target.layoutEnergy = null;
    target.tvPlusAgent = null;
    target.tvBlackScore = null;
    target.layout = null;
    target.joinPlus = null;
    target.observableScrollView = null;
    target.powerQeustion = null;
  }
}

/*
 * Wires the views of a fragment's layout into that fragment's fields and routes the taps of five
 * of them to the fragment's single onViewClick handler. The constructor finds each view in the
 * given source view and assigns it to the matching field on the target. The click views are also
 * kept here so that unbind can detach their listeners. unbind then clears every field it set and
 * can run only once per binding.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;

public class BlackCardPlusNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null is what blocks a second
   * unbind.
   */
  private BlackCardPlusNewFragment target;

  /**
   * The same views as the clickable target fields, held separately so their listeners can still be
   * removed after the target's fields are nulled.
   */
  private View introduceClickView;
  private View inviteCodeClickView;
  private View joinSystemClickView;
  private View energyBallClickView;
  private View seeDetailClickView;

  /**
   * Must run on the UI thread after the fragment's layout exists. Each lookup throws if the id is
   * absent or the view has the wrong type, and the quoted description names the field in that
   * error.
   */
  @UiThread
  public BlackCardPlusNewFragment_ViewBinding(final BlackCardPlusNewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_blackCardIntroduce, "field 'tvBlackCardIntroduce' and method 'onViewClick'");
    target.tvBlackCardIntroduce = Utils.castView(view, R.id.tv_blackCardIntroduce, "field 'tvBlackCardIntroduce'", TextView.class);
    introduceClickView = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap reaches onViewClick only
    // once. The handler tells the five views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The energy value text and the layouts below are bound without listeners, so they are
    // display-only from this binding's point of view.
    target.tvEnergyValue = Utils.findRequiredViewAsType(source, R.id.tv_energyValue, "field 'tvEnergyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_myInviteCode, "field 'rtvMyInviteCode' and method 'onViewClick'");
    target.rtvMyInviteCode = Utils.castView(view, R.id.rtv_myInviteCode, "field 'rtvMyInviteCode'", RadiusTextView.class);
    inviteCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_joinSystem, "field 'rtvJoinSystem' and method 'onViewClick'");
    target.rtvJoinSystem = Utils.castView(view, R.id.rtv_joinSystem, "field 'rtvJoinSystem'", RadiusTextView.class);
    joinSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_energyBall, "field 'ivEnergyBall' and method 'onViewClick'");
    target.ivEnergyBall = Utils.castView(view, R.id.iv_energyBall, "field 'ivEnergyBall'", ImageView.class);
    energyBallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlEnergy = Utils.findRequiredViewAsType(source, R.id.rl_energy, "field 'rlEnergy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seeDetail, "field 'tvSeeDetail' and method 'onViewClick'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_seeDetail, "field 'tvSeeDetail'", TextView.class);
    seeDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.rl_rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the remaining lines can still
    // clear its views while any later unbind call fails fast.
    BlackCardPlusNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlackCardIntroduce = null;
    target.tvEnergyValue = null;
    target.rtvMyInviteCode = null;
    target.rtvJoinSystem = null;
    target.ivEnergyBall = null;
    target.rlEnergy = null;
    target.tvSeeDetail = null;
    target.rootView = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment does not keep it alive.
    introduceClickView.setOnClickListener(null);
    introduceClickView = null;
    inviteCodeClickView.setOnClickListener(null);
    inviteCodeClickView = null;
    joinSystemClickView.setOnClickListener(null);
    joinSystemClickView = null;
    energyBallClickView.setOnClickListener(null);
    energyBallClickView = null;
    seeDetailClickView.setOnClickListener(null);
    seeDetailClickView = null;
  }
}

/*
 * ButterKnife binding for BlackCardActivity. The constructor finds each required view in the
 * source and stores it in the activity's fields. It attaches debounced click listeners to the
 * three clickable views and keeps those views so unbind can detach them. unbind clears the
 * activity's fields and those listeners, and may run only once. The one-argument constructor binds
 * against the window's decor view.
 */
package com.belteno.android.app.mvp.blackcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class BlackCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private BlackCardActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View rechargeCardView;

  private View btnRechargeView;

  private View limitDescriptionView;

  @UiThread
  public BlackCardActivity_ViewBinding(BlackCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackCardActivity_ViewBinding(final BlackCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type, so the layout must
    // contain every one of these views.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.blackCardList = Utils.findRequiredViewAsType(source, R.id.black_card_list, "field 'blackCardList'", RecyclerView.class);
    target.changeMoney = Utils.findRequiredViewAsType(source, R.id.change_money, "field 'changeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_card, "field 'rechargeCard' and method 'onViewClicked'");
    target.rechargeCard = Utils.castView(view, R.id.recharge_card, "field 'rechargeCard'", RadiusTextView.class);
    rechargeCardView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_description, "field 'limitDescription' and method 'onViewClicked'");
    target.limitDescription = Utils.castView(view, R.id.limit_description, "field 'limitDescription'", TextView.class);
    limitDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The description click calls the no-argument onViewClicked, while both recharge views
        // pass the clicked view to the one-argument overload.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", RadiusTextView.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackCardActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.blackCardList = null;
    target.changeMoney = null;
    target.rechargeCard = null;
    target.limitDescription = null;
    target.btnRecharge = null;

    rechargeCardView.setOnClickListener(null);
    rechargeCardView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    limitDescriptionView.setOnClickListener(null);
    limitDescriptionView = null;
  }
}

/*
 * Connects ChooseDateActivity's annotated fields to views in its layout and sends clicks on the
 * two range fields, the clear icon and the confirm button to its onViewClick. The constructor
 * looks up each required view by id, casts it to the field's type and keeps the four clickable
 * views so their listeners can be removed later. unbind clears the target's fields and those
 * listeners and may run only once per binding.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.contrarywind.view.WheelView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ChooseDateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is also how a second unbind is
   * detected.
   */
  private ChooseDateActivity target;

  /**
   * The four clickable views are kept in these fields only so that unbind can remove their click
   * listeners.
   */
  private View view940;

  private View view939;

  private View view938;

  private View view937;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a wrong view type fails here rather than leaving
   * the field null.
   */
  @UiThread
  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.rbByMonth = Utils.findRequiredViewAsType(source, R.id.rb_byMonth, "field 'rbByMonth'", RadioButton.class);
    target.rbByDay = Utils.findRequiredViewAsType(source, R.id.rb_byDay, "field 'rbByDay'", RadioButton.class);
    target.rbByTimeSlot = Utils.findRequiredViewAsType(source, R.id.rb_byTimeSlot, "field 'rbByTimeSlot'", RadioButton.class);
    target.rgDateType = Utils.findRequiredViewAsType(source, R.id.rg_dateType, "field 'rgDateType'", RadioGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Views that also take clicks are found once, cast for the field and then given a listener
    // that forwards to onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tvStartDate' and method 'onViewClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    view937 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on confirm does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tvEndDate' and method 'onViewClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    view938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clearDate, "field 'ivClearDate' and method 'onViewClick'");
    target.ivClearDate = Utils.castView(view, R.id.iv_clearDate, "field 'ivClearDate'", ImageView.class);
    view939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
    target.llTimepicker = Utils.findRequiredViewAsType(source, R.id.ll_timepicker, "field 'llTimepicker'", LinearLayout.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", WheelView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", WheelView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.rtv_makeSure, "field 'rtvMakeSure' and method 'onViewClick'");
    target.rtvMakeSure = Utils.castView(view, R.id.rtv_makeSure, "field 'rtvMakeSure'", RadiusTextView.class);
    view940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears this binding's reference first, so a repeated call hits the null check and throws
   * instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to the views.
    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.rbByMonth = null;
    target.rbByDay = null;
    target.rbByTimeSlot = null;
    target.rgDateType = null;
    target.tvDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.rlDate = null;
    target.ivClearDate = null;
    target.year = null;
    target.month = null;
    target.day = null;
    target.llTimepicker = null;
    target.hour = null;
    target.min = null;
    target.second = null;
    target.rtvMakeSure = null;

    // Removes the forwarding listeners, which hold a reference to the activity, before dropping
    // the stored views.
    view937.setOnClickListener(null);
    view937 = null;
    view938.setOnClickListener(null);
    view938 = null;
    view939.setOnClickListener(null);
    view939 = null;
    view940.setOnClickListener(null);
    view940 = null;
  }
}

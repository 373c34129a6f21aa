/*
 * Binds each widget of the tourism order confirmation screen to its field on the activity, and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches any root view the caller passes in. Either way, the layout
 * holding every id below must already be in place when the binder is constructed. unbind nulls the
 * same fields and the target reference, so each binder can be unbound once.
 */
package com.belteno.android.app.mvp.tourism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.kCalendar;

public class TourismOrderConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private TourismOrderConfirmationActivity target;

  /**
   * Uses the whole window as the search root, so it must run after setContentView has attached the
   * layout.
   */
  @UiThread
  public TourismOrderConfirmationActivity_ViewBinding(TourismOrderConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses ButterKnife's findRequiredViewAsType, which throws IllegalStateException
   * when an id is absent from source or its view is not of the requested class. The quoted field
   * name appears in that message. A layout change that drops or retypes any of these ids therefore
   * fails here, when the screen is bound, not later as a null field.
   */
  @UiThread
  public TourismOrderConfirmationActivity_ViewBinding(TourismOrderConfirmationActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
    target.popupwindowCalendarMonth = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar_month, "field 'popupwindowCalendarMonth'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", TextView.class);
    // The view under popupwindow_calendar must be a kCalendar or a subclass of it, or binding
    // stops with the exception described above.
    target.popupwindowCalendar = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar, "field 'popupwindowCalendar'", kCalendar.class);
    target.chooseCalendar = Utils.findRequiredViewAsType(source, R.id.choose_calendar, "field 'chooseCalendar'", TextView.class);
    // The adult, child and room rows each bind their views in the same order: price, minus button,
    // count, add button, then the row's layout.
    target.adultPrice = Utils.findRequiredViewAsType(source, R.id.adultPrice, "field 'adultPrice'", TextView.class);
    target.adultMinus = Utils.findRequiredViewAsType(source, R.id.adultMinus, "field 'adultMinus'", TextView.class);
    target.adultcount = Utils.findRequiredViewAsType(source, R.id.adultcount, "field 'adultcount'", TextView.class);
    target.adultAdd = Utils.findRequiredViewAsType(source, R.id.adultAdd, "field 'adultAdd'", TextView.class);
    target.childrenPrice = Utils.findRequiredViewAsType(source, R.id.childrenPrice, "field 'childrenPrice'", TextView.class);
    target.childrenMinus = Utils.findRequiredViewAsType(source, R.id.childrenMinus, "field 'childrenMinus'", TextView.class);
    target.childrencount = Utils.findRequiredViewAsType(source, R.id.childrencount, "field 'childrencount'", TextView.class);
    target.childrenAdd = Utils.findRequiredViewAsType(source, R.id.childrenAdd, "field 'childrenAdd'", TextView.class);
    target.childrenLayout = Utils.findRequiredViewAsType(source, R.id.children_layout, "field 'childrenLayout'", LinearLayout.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ToggleButton.class);
    target.adultLayout = Utils.findRequiredViewAsType(source, R.id.adult_layout, "field 'adultLayout'", LinearLayout.class);
    // Only the view reference is bound here; no adapter or layout manager is attached to this
    // RecyclerView.
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", RecyclerView.class);
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insuranceLayout'", LinearLayout.class);
    target.roomPrice = Utils.findRequiredViewAsType(source, R.id.roomPrice, "field 'roomPrice'", TextView.class);
    target.roomMinus = Utils.findRequiredViewAsType(source, R.id.roomMinus, "field 'roomMinus'", TextView.class);
    target.roomcount = Utils.findRequiredViewAsType(source, R.id.roomcount, "field 'roomcount'", TextView.class);
    target.roomAdd = Utils.findRequiredViewAsType(source, R.id.roomAdd, "field 'roomAdd'", TextView.class);
    target.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
    target.calendarScrollview = Utils.findRequiredViewAsType(source, R.id.calendar_scrollview, "field 'calendarScrollview'", NestedScrollView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourismOrderConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. Any activity code that
    // reads these fields after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.lastMonth = null;
    target.popupwindowCalendarMonth = null;
    target.nextMonth = null;
    target.popupwindowCalendar = null;
    target.chooseCalendar = null;
    target.adultPrice = null;
    target.adultMinus = null;
    target.adultcount = null;
    target.adultAdd = null;
    target.childrenPrice = null;
    target.childrenMinus = null;
    target.childrencount = null;
    target.childrenAdd = null;
    target.childrenLayout = null;
    target.toggleSwitch = null;
    target.adultLayout = null;
    target.insurance = null;
    target.insuranceLayout = null;
    target.roomPrice = null;
    target.roomMinus = null;
    target.roomcount = null;
    target.roomAdd = null;
    target.roomLayout = null;
    target.calendarScrollview = null;
    target.payMoney = null;
    target.order = null;
    target.layout = null;
  }
}

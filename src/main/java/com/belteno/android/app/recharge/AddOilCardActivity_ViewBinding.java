/*
 * Wires AddOilCardActivity to its layout: the constructor looks up each required view, casts it to
 * the field's type, assigns it into the activity, and hooks the add button's clicks to
 * onViewClicked. The binder keeps the target and the button so unbind can later null the
 * activity's view fields and remove the listener, and it allows exactly one unbind per binding.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.flyco.tablayout.SegmentTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class AddOilCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as already cleared.
   */
  private AddOilCardActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View addOilCardView;

  @UiThread
  public AddOilCardActivity_ViewBinding(AddOilCardActivity target) {
    // Binding from the activity alone searches its whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOilCardActivity_ViewBinding(final AddOilCardActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", RadiusEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The button is fetched as a plain View first because it serves both the field and the click
    // hook; the cast happens separately.
    View view = Utils.findRequiredView(source, R.id.add_oil_card, "field 'addOilCard' and method 'onViewClicked'");
    target.addOilCard = Utils.castView(view, R.id.add_oil_card, "field 'addOilCard'", TextView.class);
    addOilCardView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so a fast
    // double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOilCardActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.cardNo = null;
    target.phone = null;
    target.addOilCard = null;

    // Removing the listener stops the button from keeping a reference to the old activity through
    // the anonymous listener.
    addOilCardView.setOnClickListener(null);
    addOilCardView = null;
  }
}

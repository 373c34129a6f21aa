/*
 * Assigns the toolbar title, toolbar and list fields of a HotelType from views found by id, and
 * sets them back to null on unbind.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class HotelType_ViewBinding implements Unbinder {
  private HotelType target;

  @UiThread
  public HotelType_ViewBinding(HotelType target) {
    // Searches the activity's window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelType_ViewBinding(HotelType target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted text
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.hotelType = Utils.findRequiredViewAsType(source, R.id.hotel_type, "field 'hotelType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelType target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.hotelType = null;
  }
}

/*
 * Connects HotelActivity's annotated fields to views found by ID and sends clicks on the check-in
 * and check-out labels to onViewClicked. The constructor fills every field and keeps the two
 * clickable views, so unbind can later null the fields and detach those listeners.
 */
package com.belteno.android.app.mvp.mine.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  private View view2131297302;

  private View view2131297306;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that ButterKnife raises when a required
    // view is missing or has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    view = Utils.findRequiredView(source, R.id.room_in, "field 'roomIn' and method 'onViewClicked'");
    target.roomIn = Utils.castView(view, R.id.room_in, "field 'roomIn'", TextView.class);
    // Kept so that unbind can remove this view's click listener.
    view2131297302 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so rapid taps
    // open at most one calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", RadiusTextView.class);
    view = Utils.findRequiredView(source, R.id.room_out, "field 'roomOut' and method 'onViewClicked'");
    target.roomOut = Utils.castView(view, R.id.room_out, "field 'roomOut'", TextView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomList = Utils.findRequiredViewAsType(source, R.id.room_list, "field 'roomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.roomIn = null;
    target.num = null;
    target.roomOut = null;
    target.roomList = null;

    // The listeners are removed so the views no longer point back to the activity through these
    // handlers.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}

/*
 * Connects BlackCardOrderResult to its layout. The constructor finds each annotated view in the
 * source tree and assigns it to the activity field. For the four clickable views it also keeps the
 * view and installs a debouncing listener that forwards to the activity's onViewClicked. unbind
 * reverses this by nulling the activity fields and removing those listeners, and it may run only
 * once per instance.
 */
package com.belteno.android.app.mvp.home.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;

public class BlackCardOrderResult_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private BlackCardOrderResult target;

  /**
   * The clickable views are kept here because unbind nulls the activity's own fields before it
   * detaches the listeners.
   */
  private View selectOrderNoView;
  private View finishView;
  private View myBillView;
  private View intoQingsheView;

  @UiThread
  public BlackCardOrderResult_ViewBinding(BlackCardOrderResult target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackCardOrderResult_ViewBinding(final BlackCardOrderResult target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderno'", TextView.class);
    // Lookup and cast are split because the same view is needed both for the field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.select_order_no, "field 'selectOrderNo' and method 'onViewClicked'");
    target.selectOrderNo = Utils.castView(view, R.id.select_order_no, "field 'selectOrderNo'", RadiusTextView.class);
    selectOrderNoView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bill, "field 'myBill' and method 'onViewClicked'");
    target.myBill = Utils.castView(view, R.id.my_bill, "field 'myBill'", TextView.class);
    myBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_qingshe, "field 'intoQingshe' and method 'onViewClicked'");
    target.intoQingshe = Utils.castView(view, R.id.into_qingshe, "field 'intoQingshe'", LinearLayout.class);
    intoQingsheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerSuccess = Utils.findRequiredViewAsType(source, R.id.register_success, "field 'registerSuccess'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackCardOrderResult target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.success = null;
    target.money = null;
    target.orderno = null;
    target.selectOrderNo = null;
    target.rootView = null;
    target.finish = null;
    target.orderLayout = null;
    target.myBill = null;
    target.intoQingshe = null;
    target.registerSuccess = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    selectOrderNoView.setOnClickListener(null);
    selectOrderNoView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    myBillView.setOnClickListener(null);
    myBillView = null;
    intoQingsheView.setOnClickListener(null);
    intoQingsheView = null;
  }
}

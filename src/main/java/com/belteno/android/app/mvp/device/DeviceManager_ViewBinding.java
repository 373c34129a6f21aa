/*
 * Connects DeviceManager's views to its fields and sends clicks to its onViewClicked handlers. The
 * submit view calls the no-argument onViewClicked. The front and back photo views both call
 * onViewClicked(View) with the clicked view, so that one handler can tell them apart by the view
 * it receives. The clickable views are also kept here so unbind can remove their listeners; unbind
 * then clears every field and throws on a second call.
 */
package com.belteno.android.app.mvp.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class DeviceManager_ViewBinding implements Unbinder {
  private DeviceManager target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tvSubmitView;

  private View takePhotoFrontView;

  private View takePhotoBackView;

  @UiThread
  public DeviceManager_ViewBinding(DeviceManager target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManager_ViewBinding(final DeviceManager target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.device_number, "field 'deviceNumber'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // findRequiredView followed by castView lets the same view serve as both the field and the
    // click source; both steps throw if the view is missing or has a different type.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores clicks that come in quick succession after an accepted one,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.submitCard = Utils.findRequiredViewAsType(source, R.id.submit_card, "field 'submitCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.take_photo_front, "field 'takePhotoFront' and method 'onViewClicked'");
    target.takePhotoFront = Utils.castView(view, R.id.take_photo_front, "field 'takePhotoFront'", ImageView.class);
    takePhotoFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can tell the front photo from the back
        // one.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_back, "field 'takePhotoBack' and method 'onViewClicked'");
    target.takePhotoBack = Utils.castView(view, R.id.take_photo_back, "field 'takePhotoBack'", ImageView.class);
    takePhotoBackView = view;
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
    DeviceManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.title = null;
    target.deviceNumber = null;
    target.content = null;
    target.tvSubmit = null;
    target.submitCard = null;
    target.takePhotoFront = null;
    target.takePhotoBack = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot
    // reach the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    takePhotoFrontView.setOnClickListener(null);
    takePhotoFrontView = null;
    takePhotoBackView.setOnClickListener(null);
    takePhotoBackView = null;
  }
}

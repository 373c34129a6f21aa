/*
 * Connects DeviceNoticeActivity's views to its fields and sends clicks on the device-manager
 * button to onViewClicked, which opens DeviceManager. The one-argument constructor looks up views
 * in the activity's decor view, and each lookup throws if a view is missing or has a different
 * type. unbind clears the fields and detaches the button's listener, and it throws on a second
 * call.
 */
package com.belteno.android.app.mvp.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class DeviceNoticeActivity_ViewBinding implements Unbinder {
  private DeviceNoticeActivity target;

  /**
   * Holds the button view only so that unbind can remove its click listener.
   */
  private View tvDeviceManagerView;

  @UiThread
  public DeviceNoticeActivity_ViewBinding(DeviceNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceNoticeActivity_ViewBinding(final DeviceNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.deviceComment = Utils.findRequiredViewAsType(source, R.id.device_comment, "field 'deviceComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_manager, "field 'tvDeviceManager' and method 'onViewClicked'");
    target.tvDeviceManager = Utils.castView(view, R.id.tv_device_manager, "field 'tvDeviceManager'", TextView.class);
    tvDeviceManagerView = view;
    // The debouncing listener ignores clicks that come in quick succession after an accepted one,
    // so rapid taps start DeviceManager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.deviceComment = null;
    target.tvDeviceManager = null;
    target.dateView = null;

    tvDeviceManagerView.setOnClickListener(null);
    tvDeviceManagerView = null;
  }
}

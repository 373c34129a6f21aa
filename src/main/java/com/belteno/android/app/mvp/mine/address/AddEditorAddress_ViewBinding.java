/*
 * Wires AddEditorAddress's fields to views in its layout and routes clicks on choose_poi and save
 * to onViewClicked. The constructor looks up each view by id under the decor view or a given root,
 * and unbind releases them. A lookup fails if the id is missing or the view has the wrong type, so
 * the layout and field types must match.
 */
package com.belteno.android.app.mvp.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.suke.widget.SwitchButton;

public class AddEditorAddress_ViewBinding implements Unbinder {
  private AddEditorAddress target;

  private View viewChoosePoi;

  private View viewSave;

  @UiThread
  public AddEditorAddress_ViewBinding(AddEditorAddress target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditorAddress_ViewBinding(final AddEditorAddress target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.reciver = Utils.findRequiredViewAsType(source, R.id.reciver, "field 'reciver'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The raw view is kept so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.choose_poi, "field 'choosePoi' and method 'onViewClicked'");
    target.choosePoi = Utils.castView(view, R.id.choose_poi, "field 'choosePoi'", TextView.class);
    viewChoosePoi = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", RadiusTextView.class);
    viewSave = view;
    // In edit mode, AddEditorAddress replaces this save listener with its own in onCreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseCity = Utils.findRequiredViewAsType(source, R.id.choose_city, "field 'chooseCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditorAddress target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.reciver = null;
    target.phone = null;
    target.choosePoi = null;
    target.addressDetail = null;
    target.switchButton = null;
    target.save = null;
    target.chooseCity = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    viewChoosePoi.setOnClickListener(null);
    viewChoosePoi = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

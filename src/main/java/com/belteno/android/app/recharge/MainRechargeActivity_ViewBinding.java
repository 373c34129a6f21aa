/*
 * Connects each view the activity declares to its field by resource ID, and wires the toolbar
 * menu, address book and recharge views to onViewClicked through debouncing listeners. References
 * to those three views are kept so unbind can detach their listeners. unbind then clears every
 * field and may run only once per binding.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class MainRechargeActivity_ViewBinding implements Unbinder {
  private MainRechargeActivity target;

  private View view2131297781;

  private View view2131296347;

  private View view2131297235;

  @UiThread
  public MainRechargeActivity_ViewBinding(MainRechargeActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after
    // setContentView, which is why the activity binds right after inflating its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRechargeActivity_ViewBinding(final MainRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws when the ID is absent. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu' and method 'onViewClicked'");
    target.toolbarRightMenu = Utils.castView(view, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    view2131297781 = view;
    // The debouncing listener drops further clicks that arrive before the current one finishes, so
    // a double tap on recharge does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.rechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'rechargeAmount'", RecyclerView.class);
    target.rechargeChannel = Utils.findRequiredViewAsType(source, R.id.recharge_channel, "field 'rechargeChannel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_book, "field 'addressBook' and method 'onViewClicked'");
    target.addressBook = Utils.castView(view, R.id.address_book, "field 'addressBook'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RadiusEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRechargeActivity target = this.target;
    // A second unbind call hits this check and throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.rechargeAmount = null;
    target.rechargeChannel = null;
    target.addressBook = null;
    target.recharge = null;
    target.bookName = null;
    target.phone = null;

    // Listeners are removed so the views no longer reference the activity through target.
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}

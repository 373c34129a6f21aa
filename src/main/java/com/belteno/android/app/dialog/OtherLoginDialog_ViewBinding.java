/*
 * Binds OtherLoginDialog's views for ButterKnife. The constructor finds "out" and "login", stores
 * them in the activity's fields and routes their clicks to onViewClicked. unbind undoes each step.
 * The two view fields keep their own references to the clicked views, so their listeners can still
 * be detached after the target's fields are nulled.
 */
package com.belteno.android.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.BorderTextView;

public class OtherLoginDialog_ViewBinding implements Unbinder {
  private OtherLoginDialog target;

  private View view2131297113;

  private View view2131296950;

  @UiThread
  public OtherLoginDialog_ViewBinding(OtherLoginDialog target) {
    // Given only the activity, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginDialog_ViewBinding(final OtherLoginDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // renamed id breaks at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'onViewClicked'");
    target.out = Utils.castView(view, R.id.out, "field 'out'", BorderTextView.class);
    view2131297113 = view;
    // The debouncing listener keeps a rapid second tap from running onViewClicked again before the
    // first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131296950 = view;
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
    OtherLoginDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.out = null;
    target.login = null;

    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}

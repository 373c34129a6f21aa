/*
 * Looks up each of the activity's required views by id inside a source view, casts it to the
 * field's type and stores it on the activity. Clicks on the share and look-detail views are routed
 * to the activity's onViewClicked, which receives the clicked view. The bindings stay in place
 * until unbind, which clears every field and detaches both listeners. The two click views are kept
 * here only so that unbind can still reach them after the activity's fields are nulled. unbind may
 * succeed only once per binding.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.DashboardView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.TextViewVerticalLine;
import com.belteno.android.app.customView.ToolbarLine;

public class LoveBankActivity_ViewBinding implements Unbinder {
  private LoveBankActivity target;

  /**
   * Kept only so unbind can remove the share listener once the activity field no longer points at
   * the view.
   */
  private View shareClickView;
  private View lookDetailClickView;

  @UiThread
  public LoveBankActivity_ViewBinding(LoveBankActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content
    // hierarchy and setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveBankActivity_ViewBinding(final LoveBankActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // is not of the given class, so a layout change fails here rather than later.
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollview'", ObservableScrollView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", LinearLayout.class);
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", DashboardView.class);
    target.loveMenu = Utils.findRequiredViewAsType(source, R.id.love_menu, "field 'loveMenu'", RecyclerView.class);
    target.creditView = Utils.findRequiredViewAsType(source, R.id.credit_view, "field 'creditView'", TextViewLine.class);
    target.coupons = Utils.findRequiredViewAsType(source, R.id.coupons, "field 'coupons'", RecyclerView.class);
    View view;
    // share is found and cast in two steps because the same view also receives a listener; the
    // message names both the field and the method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RadiusTextView.class);
    shareClickView = view;
    // The debouncing listener drops a second click arriving before the first is re-enabled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked must tell share and look_detail
        // apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onViewClicked'");
    target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", TextView.class);
    lookDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loveTitle = Utils.findRequiredViewAsType(source, R.id.love_title, "field 'loveTitle'", TextViewVerticalLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveBankActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.observableScrollview = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.headerImage = null;
    target.dashboard = null;
    target.loveMenu = null;
    target.creditView = null;
    target.coupons = null;
    target.share = null;
    target.lookDetail = null;
    target.loveTitle = null;

    // The anonymous listeners hold the activity, so they are detached here; otherwise the views
    // would keep the activity reachable.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    lookDetailClickView.setOnClickListener(null);
    lookDetailClickView = null;
  }
}

/*
 * Fills each bound field of ShareRebateActivity by looking up its view id under a root view, and
 * clears them all again on unbind. ButterKnife.bind(activity) creates it with the one-argument
 * constructor, which uses the window's decor view as root. Each lookup is required, so a missing
 * id or a view of the wrong type throws, naming the field through the description string. unbind
 * can run only once per instance.
 */
package com.belteno.android.app.mvp.mine.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShareRebateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled, or null once unbind has run.
   */
  private ShareRebateActivity target;

  @UiThread
  public ShareRebateActivity_ViewBinding(ShareRebateActivity target) {
    // Uses the whole window as the search root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRebateActivity_ViewBinding(ShareRebateActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, and the message names the field
    // allIncome.
    target.allIncome = Utils.findRequiredViewAsType(source, R.id.all_income, "field 'allIncome'", TextView.class);
    target.shareShopNumView = Utils.findRequiredViewAsType(source, R.id.share_shop_num, "field 'shareShopNumView'", TextView.class);
    target.sharePersonNum = Utils.findRequiredViewAsType(source, R.id.share_person_num, "field 'sharePersonNum'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", MaxRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.footerTitle = Utils.findRequiredViewAsType(source, R.id.footer_title, "field 'footerTitle'", TextViewLine.class);
    target.userFinance = Utils.findRequiredViewAsType(source, R.id.userFinance, "field 'userFinance'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRebateActivity target = this.target;
    // A second unbind on the same instance throws, because the target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code that runs after
    // unbind must not use them.
    target.allIncome = null;
    target.shareShopNumView = null;
    target.sharePersonNum = null;
    target.accountBalance = null;
    target.footer = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.frameLayout = null;
    target.footerTitle = null;
    target.userFinance = null;
  }
}

/*
 * Connects the eleven view fields of BindBankActivity to views in its layout. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor looks up
 * each id under the given root with Utils.findRequiredViewAsType, which throws when a view is
 * absent or has another type. unbind nulls every bound field and drops the target, so the views
 * are no longer held after the screen is gone.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target, View source) {
    this.target = target;

    // Every field used in onCreate, including the toolbar, the scroll and refresh views, and the
    // form inputs, must be found here. Otherwise binding fails before any of that code runs.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.proCity = Utils.findRequiredViewAsType(source, R.id.pro_city, "field 'proCity'", TextView.class);
    target.chooseCityData = Utils.findRequiredViewAsType(source, R.id.choose_city_data, "field 'chooseCityData'", RadiusLinearLayout.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", ClearEditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bindBlank = Utils.findRequiredViewAsType(source, R.id.bind_blank, "field 'bindBlank'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankActivity target = this.target;
    // A second unbind call throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.proCity = null;
    target.chooseCityData = null;
    target.cardNumber = null;
    target.realName = null;
    target.bankName = null;
    target.bindBlank = null;
  }
}

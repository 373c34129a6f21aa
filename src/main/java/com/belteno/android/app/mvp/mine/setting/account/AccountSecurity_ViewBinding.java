/*
 * Fills and clears the AccountSecurity view fields that ButterKnife.bind relies on. The
 * constructor looks up each id in the source view, checks its type and assigns it to the
 * activity's package-private field. unbind sets every field back to null and works only once per
 * binding.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class AccountSecurity_ViewBinding implements Unbinder {
  private AccountSecurity target;

  @UiThread
  public AccountSecurity_ViewBinding(AccountSecurity target) {
    // With no view given, lookups start from the window's decor view, which holds the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurity_ViewBinding(AccountSecurity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout lacking any of these ten ids stops binding.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.platformBind = Utils.findRequiredViewAsType(source, R.id.platform_bind, "field 'platformBind'", RecyclerView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", SuperTextView.class);
    target.modifyPassword = Utils.findRequiredViewAsType(source, R.id.modify_password, "field 'modifyPassword'", SuperTextView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", SuperTextView.class);
    target.deviceMainList = Utils.findRequiredViewAsType(source, R.id.device_main_list, "field 'deviceMainList'", RecyclerView.class);
    target.deviceMainTitle = Utils.findRequiredViewAsType(source, R.id.device_main_title, "field 'deviceMainTitle'", TextView.class);
    target.blankCard = Utils.findRequiredViewAsType(source, R.id.blank_card, "field 'blankCard'", SuperTextView.class);
    target.oilCard = Utils.findRequiredViewAsType(source, R.id.oil_card, "field 'oilCard'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.platformBind = null;
    target.mobile = null;
    target.modifyPassword = null;
    target.payPassword = null;
    target.deviceMainList = null;
    target.deviceMainTitle = null;
    target.blankCard = null;
    target.oilCard = null;
  }
}

/*
 * Connects PrizeAddressActivity to its layout: it looks up every annotated view, assigns it to the
 * matching field, and routes clicks on five views to onViewClick. The one-argument constructor
 * searches the whole window, while the two-argument one searches a given root view. unbind
 * reverses all of this. It clears the fields, detaches the click listeners and releases the held
 * views. It may be called only once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class PrizeAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind. A null value marks the bindings as already cleared.
   */
  private PrizeAddressActivity target;

  /**
   * These five clickable views are kept here as well because unbind nulls the activity's fields
   * before it detaches their listeners.
   */
  private View ivClearContactView;
  private View ivClearContactPhoneView;
  private View ivClearAddressView;
  private View tvSubmitInfoView;
  private View rlAddressView;

  @UiThread
  public PrizeAddressActivity_ViewBinding(PrizeAddressActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeAddressActivity_ViewBinding(final PrizeAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.rbMerchantMail = Utils.findRequiredViewAsType(source, R.id.rb_merchantMail, "field 'rbMerchantMail'", RadioButton.class);
    target.rbCustomerMention = Utils.findRequiredViewAsType(source, R.id.rb_customerMention, "field 'rbCustomerMention'", RadioButton.class);
    target.rgDistributionType = Utils.findRequiredViewAsType(source, R.id.rg_distributionType, "field 'rgDistributionType'", RadioGroup.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contactTitle, "field 'tvContactTitle'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // Clickable views are found and cast in two steps, because the same view is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_clearContact, "field 'ivClearContact' and method 'onViewClick'");
    target.ivClearContact = Utils.castView(view, R.id.iv_clearContact, "field 'ivClearContact'", ImageView.class);
    ivClearContactView = view;
    // The debouncing listener drops further clicks that arrive before the current one has
    // finished, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvContactPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_contactPhoneTitle, "field 'tvContactPhoneTitle'", TextView.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'etContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clearContactPhone, "field 'ivClearContactPhone' and method 'onViewClick'");
    target.ivClearContactPhone = Utils.castView(view, R.id.iv_clearContactPhone, "field 'ivClearContactPhone'", ImageView.class);
    ivClearContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_addressTitle, "field 'tvAddressTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clearAddress, "field 'ivClearAddress' and method 'onViewClick'");
    target.ivClearAddress = Utils.castView(view, R.id.iv_clearAddress, "field 'ivClearAddress'", ImageView.class);
    ivClearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivLuckGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_luckGoodsPic, "field 'ivLuckGoodsPic'", ImageView.class);
    target.tvLuckGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_luckGoodsName, "field 'tvLuckGoodsName'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submitInfo, "field 'tvSubmitInfo' and method 'onViewClick'");
    target.tvSubmitInfo = Utils.castView(view, R.id.tv_submitInfo, "field 'tvSubmitInfo'", TextView.class);
    tvSubmitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The address row gets the same find, cast, store and listen sequence as the other four
    // clickable views.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.toolbarTitle = null;
    target.toolbarRightMenu = null;
    target.toolbar = null;
    target.rbMerchantMail = null;
    target.rbCustomerMention = null;
    target.rgDistributionType = null;
    target.tvContactTitle = null;
    target.etContact = null;
    target.ivClearContact = null;
    target.tvContactPhoneTitle = null;
    target.etContactPhone = null;
    target.ivClearContactPhone = null;
    target.tvAddressTitle = null;
    target.etAddress = null;
    target.ivClearAddress = null;
    target.ivLuckGoodsPic = null;
    target.tvLuckGoodsName = null;
    target.tvFreight = null;
    target.tvSubmitInfo = null;
    target.rlAddress = null;

    // Removing the listeners drops their references to the activity. The saved views are then
    // released too.
    ivClearContactView.setOnClickListener(null);
    ivClearContactView = null;
    ivClearContactPhoneView.setOnClickListener(null);
    ivClearContactPhoneView = null;
    ivClearAddressView.setOnClickListener(null);
    ivClearAddressView = null;
    tvSubmitInfoView.setOnClickListener(null);
    tvSubmitInfoView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}

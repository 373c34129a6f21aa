/*
 * Binds the views of the ApplyJoinActivity form to its fields by id and sends clicks from six of
 * them to the activity's onViewClicked(View). Those six are the shop type, team number and
 * location choosers, the detail address field, the send-code button and the submit button. All
 * lookups run in the constructor, so the activity's fields are set only once it returns. unbind
 * nulls every field, removes the six click listeners and may run only once.
 */
package com.belteno.android.app.mvp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ApplyJoinActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, and a second unbind then finds null and throws.
   */
  private ApplyJoinActivity target;

  /**
   * Each of the six View fields below holds one clickable view so unbind can remove its listener
   * after the matching activity field has been nulled.
   */
  private View view2131297837;

  private View view2131297838;

  private View view2131297836;

  private View view2131296680;

  private View view2131297900;

  private View view2131297328;

  @UiThread
  public ApplyJoinActivity_ViewBinding(ApplyJoinActivity target) {
    // The decor view is the lookup root, so the activity's content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinActivity_ViewBinding(final ApplyJoinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated class;
    // the quoted field name is used only in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.tvShopNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopNameTitle, "field 'tvShopNameTitle'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    // The divider lines are bound as plain Views, so no type check is made for them.
    target.viewLiner1 = Utils.findRequiredView(source, R.id.view_liner1, "field 'viewLiner1'");
    target.tvShopTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopTypeTitle, "field 'tvShopTypeTitle'", TextView.class);
    // The shop type chooser is looked up as a plain View so the same reference can be cast into
    // the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_chooseShopType, "field 'tvChooseShopType' and method 'onViewClicked'");
    target.tvChooseShopType = Utils.castView(view, R.id.tv_chooseShopType, "field 'tvChooseShopType'", TextView.class);
    // Kept so that unbind can detach this listener later.
    view2131297837 = view;
    // The debouncing listener drops further clicks until its re-enable step has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so a single onViewClicked serves all six views and has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.viewLiner2 = Utils.findRequiredView(source, R.id.view_liner2, "field 'viewLiner2'");
    target.tvSimpleIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_simpleIntroductionTitle, "field 'tvSimpleIntroductionTitle'", TextView.class);
    target.etInputSimpleIntroduction = Utils.findRequiredViewAsType(source, R.id.et_inputSimpleIntroduction, "field 'etInputSimpleIntroduction'", EditText.class);
    target.rlShopName = Utils.findRequiredViewAsType(source, R.id.rl_shopName, "field 'rlShopName'", RelativeLayout.class);
    target.viewLiner3 = Utils.findRequiredView(source, R.id.view_liner3, "field 'viewLiner3'");
    target.tvTeamNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_teamNumberTitle, "field 'tvTeamNumberTitle'", TextView.class);
    // Same pattern for the team number chooser: lookup, cast into the field, keep the reference,
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_chooseTeamNumber, "field 'tvChooseTeamNumber' and method 'onViewClicked'");
    target.tvChooseTeamNumber = Utils.castView(view, R.id.tv_chooseTeamNumber, "field 'tvChooseTeamNumber'", TextView.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMore2 = Utils.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
    target.viewLiner4 = Utils.findRequiredView(source, R.id.view_liner4, "field 'viewLiner4'");
    target.rlTeamNumber = Utils.findRequiredViewAsType(source, R.id.rl_teamNumber, "field 'rlTeamNumber'", RelativeLayout.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_locationTitle, "field 'tvLocationTitle'", TextView.class);
    // The location chooser follows the same pattern and is stored in view2131297836.
    view = Utils.findRequiredView(source, R.id.tv_chooseLocation, "field 'tvChooseLocation' and method 'onViewClicked'");
    target.tvChooseLocation = Utils.castView(view, R.id.tv_chooseLocation, "field 'tvChooseLocation'", TextView.class);
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMore3 = Utils.findRequiredViewAsType(source, R.id.iv_more3, "field 'ivMore3'", ImageView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_addressTitle, "field 'tvAddressTitle'", TextView.class);
    // The detail address is an EditText that also has a click listener, so taps on it reach
    // onViewClicked as well as giving it focus.
    view = Utils.findRequiredView(source, R.id.et_detailAddress, "field 'etDetailAddress' and method 'onViewClicked'");
    target.etDetailAddress = Utils.castView(view, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contactTitle, "field 'tvContactTitle'", TextView.class);
    target.etInputContact = Utils.findRequiredViewAsType(source, R.id.et_inputContact, "field 'etInputContact'", EditText.class);
    target.tvContactTelTitle = Utils.findRequiredViewAsType(source, R.id.tv_contactTelTitle, "field 'tvContactTelTitle'", TextView.class);
    target.etInputContactTel = Utils.findRequiredViewAsType(source, R.id.et_inputContactTel, "field 'etInputContactTel'", EditText.class);
    // Taps on the send-code view go to onViewClicked; the entered code is read separately from
    // etInputAuthenticationCode.
    view = Utils.findRequiredView(source, R.id.tv_sendAuthenticationCode, "field 'tvSendAuthenticationCode' and method 'onViewClicked'");
    target.tvSendAuthenticationCode = Utils.castView(view, R.id.tv_sendAuthenticationCode, "field 'tvSendAuthenticationCode'", TextView.class);
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
    target.etInputAuthenticationCode = Utils.findRequiredViewAsType(source, R.id.et_inputAuthenticationCode, "field 'etInputAuthenticationCode'", EditText.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_businessLicense, "field 'tvBusinessLicense'", TextView.class);
    target.rlBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rl_businessLicense, "field 'rlBusinessLicense'", RelativeLayout.class);
    // The submit button is the last clickable view bound; its reference is kept in view2131297328.
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onViewClicked'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RadiusTextView.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinActivity target = this.target;
    // Throws IllegalStateException on a second call instead of silently clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call fails the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree once it is
    // unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvShopNameTitle = null;
    target.etShopName = null;
    target.viewLiner1 = null;
    target.tvShopTypeTitle = null;
    target.tvChooseShopType = null;
    target.ivMore = null;
    target.viewLiner2 = null;
    target.tvSimpleIntroductionTitle = null;
    target.etInputSimpleIntroduction = null;
    target.rlShopName = null;
    target.viewLiner3 = null;
    target.tvTeamNumberTitle = null;
    target.tvChooseTeamNumber = null;
    target.ivMore2 = null;
    target.viewLiner4 = null;
    target.rlTeamNumber = null;
    target.tvLocationTitle = null;
    target.tvChooseLocation = null;
    target.ivMore3 = null;
    target.tvAddressTitle = null;
    target.etDetailAddress = null;
    target.rlLocation = null;
    target.tvContactTitle = null;
    target.etInputContact = null;
    target.tvContactTelTitle = null;
    target.etInputContactTel = null;
    target.tvSendAuthenticationCode = null;
    target.viewLine6 = null;
    target.etInputAuthenticationCode = null;
    target.rlContact = null;
    target.tvBusinessLicense = null;
    target.rlBusinessLicense = null;
    target.rtvSubmit = null;

    // Listeners are removed through the saved references because the matching activity fields were
    // nulled above.
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    // The submit button is detached last, which leaves all six saved references null after unbind.
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
  }
}

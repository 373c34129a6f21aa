/*
 * Generated ButterKnife binding for VerificationNameFragment. The constructor finds each view by
 * id in the source view, assigns it to the matching fragment field, and sends clicks on the front
 * photo, back photo and agreement views to the fragment's single onViewClicked method. unbind
 * clears every field, removes those three click listeners and may run only once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lzy.widget.CircleImageView;

public class VerificationNameFragment_ViewBinding implements Unbinder {
  private VerificationNameFragment target;

  /**
   * The three clickable views are also held here, so unbind can detach their listeners after the
   * fragment's own fields are set to null.
   */
  private View takePhotoFrontClickTarget;

  private View takePhotoBackClickTarget;

  private View registerAgreeClickTarget;

  /**
   * Must run on the UI thread; every view must exist in source, or binding fails at the first
   * missing one.
   */
  @UiThread
  public VerificationNameFragment_ViewBinding(final VerificationNameFragment target,
      View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", CircleImageView.class);
    View view;
    // The message names both the field and the click method, so an error for a missing view states
    // what needed it.
    view = Utils.findRequiredView(source, R.id.take_photo_front, "field 'takePhotoFront' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, and throws
    // otherwise.
    target.takePhotoFront = Utils.castView(view, R.id.take_photo_front, "field 'takePhotoFront'", ImageView.class);
    takePhotoFrontClickTarget = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after a previous one,
    // then forwards the rest through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onViewClicked has to tell the views apart
        // by the id of the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_back, "field 'takePhotoBack' and method 'onViewClicked'");
    target.takePhotoBack = Utils.castView(view, R.id.take_photo_back, "field 'takePhotoBack'", ImageView.class);
    takePhotoBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement view is bound as a TextView and wired to the same click handler as the two
    // photo views.
    view = Utils.findRequiredView(source, R.id.register_agree, "field 'register_agree' and method 'onViewClicked'");
    target.register_agree = Utils.castView(view, R.id.register_agree, "field 'register_agree'", TextView.class);
    registerAgreeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; any clicks on them must be handled by the
    // fragment itself.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.realNumber = Utils.findRequiredViewAsType(source, R.id.real_number, "field 'realNumber'", EditText.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.name_card, "field 'nameCard'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.realNameIngLayout = Utils.findRequiredViewAsType(source, R.id.real_name_ing_layout, "field 'realNameIngLayout'", LinearLayout.class);
    target.noRealNameLayout = Utils.findRequiredViewAsType(source, R.id.no_real_name_layout, "field 'noRealNameLayout'", LinearLayout.class);
    target.statusRealName = Utils.findRequiredViewAsType(source, R.id.status_real_name, "field 'statusRealName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", RadioButton.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", RadioButton.class);
    target.MTPs = Utils.findRequiredViewAsType(source, R.id.MTPs, "field 'MTPs'", RadioButton.class);
    target.passport = Utils.findRequiredViewAsType(source, R.id.passport, "field 'passport'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", TextView.class);
    // The view with id rootView is assigned to the field named linearLayout.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'linearLayout'", LinearLayout.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationNameFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.takePhotoFront = null;
    target.takePhotoBack = null;
    target.register_agree = null;
    target.submit = null;
    target.realName = null;
    target.realNumber = null;
    target.nameCard = null;
    target.next = null;
    target.realNameIngLayout = null;
    target.noRealNameLayout = null;
    target.statusRealName = null;
    target.cardNo = null;
    target.pass = null;
    target.MTPs = null;
    target.passport = null;
    target.radioGroup = null;
    target.chooseType = null;
    target.linearLayout = null;
    target.selected = null;

    // Removing the listeners drops the references to target held by the anonymous click handlers,
    // and the stored views are then released.
    takePhotoFrontClickTarget.setOnClickListener(null);
    takePhotoFrontClickTarget = null;
    takePhotoBackClickTarget.setOnClickListener(null);
    takePhotoBackClickTarget = null;
    registerAgreeClickTarget.setOnClickListener(null);
    registerAgreeClickTarget = null;
  }
}

/*
 * Connects UserBlackCardActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id under the given root (the window's decor view by
 * default) and assigns the matching activity field. For the into_bill and card_charge views it
 * also installs a debouncing listener that forwards clicks to onViewClicked. unbind undoes this
 * once: it clears the activity's fields and detaches both listeners, and a second call throws.
 */
package com.belteno.android.app.mvp.blackcard.userBlackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class UserBlackCardActivity_ViewBinding implements Unbinder {
  private UserBlackCardActivity target;

  private View intoBillClickView;

  private View cardChargeClickView;

  @UiThread
  public UserBlackCardActivity_ViewBinding(UserBlackCardActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBlackCardActivity_ViewBinding(final UserBlackCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // mismatched layout fails here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", CircleImageView.class);
    target.pickName = Utils.findRequiredViewAsType(source, R.id.pick_name, "field 'pickName'", TextView.class);
    target.statusPlus = Utils.findRequiredViewAsType(source, R.id.status_plus, "field 'statusPlus'", RadiusTextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    // Clickable views are first found untyped, so the same View can be cast into the field and
    // also kept in intoBillClickView for unbind.
    view = Utils.findRequiredView(source, R.id.into_bill, "field 'intoBill' and method 'onViewClicked'");
    target.intoBill = Utils.castView(view, R.id.into_bill, "field 'intoBill'", LinearLayout.class);
    intoBillClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginStatusView = Utils.findRequiredViewAsType(source, R.id.loginStatusView, "field 'loginStatusView'", LinearLayout.class);
    target.isBlackCard = Utils.findRequiredViewAsType(source, R.id.is_black_card, "field 'isBlackCard'", TextView.class);
    target.rightsInterests = Utils.findRequiredViewAsType(source, R.id.rights_interests, "field 'rightsInterests'", MaxRecyclerView.class);
    target.mTextViewNum = Utils.findRequiredViewAsType(source, R.id.mTextView_num, "field 'mTextViewNum'", TextView.class);
    target.userPlusLayout = Utils.findRequiredViewAsType(source, R.id.user_plus_layout, "field 'userPlusLayout'", FrameLayout.class);
    // Same pattern as into_bill: the view is cast into cardCharge and kept in cardChargeClickView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.card_charge, "field 'cardCharge' and method 'onViewClicked'");
    target.cardCharge = Utils.castView(view, R.id.card_charge, "field 'cardCharge'", RadiusTextView.class);
    cardChargeClickView = view;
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
    UserBlackCardActivity target = this.target;
    // target doubles as the bound flag. It is cleared first, so a repeated unbind fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.textView3 = null;
    target.headerImage = null;
    target.pickName = null;
    target.statusPlus = null;
    target.balance = null;
    target.bill = null;
    target.intoBill = null;
    target.loginStatusView = null;
    target.isBlackCard = null;
    target.rightsInterests = null;
    target.mTextViewNum = null;
    target.userPlusLayout = null;
    target.cardCharge = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    intoBillClickView.setOnClickListener(null);
    intoBillClickView = null;
    cardChargeClickView.setOnClickListener(null);
    cardChargeClickView = null;
  }
}

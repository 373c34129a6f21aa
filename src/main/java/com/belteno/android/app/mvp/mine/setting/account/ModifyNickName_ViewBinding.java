/*
 * Connects ModifyNickName's annotated fields to the views in its layout and routes taps on the
 * submit view to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, so it must run after setContentView. That is why ModifyNickName calls
 * ButterKnife.bind only after setting its layout.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class ModifyNickName_ViewBinding implements Unbinder {
  private ModifyNickName target;

  private View modifyNickNameView;

  @UiThread
  public ModifyNickName_ViewBinding(ModifyNickName activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickName_ViewBinding(final ModifyNickName target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. A layout change therefore fails at bind time rather than at first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_nick_name, "field 'modifyNickName' and method 'onViewClicked'");
    target.modifyNickName = Utils.castView(view, R.id.modify_nick_name, "field 'modifyNickName'", RadiusTextView.class);
    // The raw view is kept so unbind can detach its listener after the activity's field has been
    // cleared.
    modifyNickNameView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not send several
    // nickname requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the check above and throws instead of
    // touching the fields again.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.nickName = null;
    target.modifyNickName = null;

    modifyNickNameView.setOnClickListener(null);
    modifyNickNameView = null;
  }
}

/*
 * Connects each annotated view field of CodeBindFragment to its view in the inflated layout by id,
 * and sets them all back to null on unbind. ButterKnife.bind in CodeBindFragment creates one
 * instance per layout, and the fragment keeps it as its Unbinder.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lzy.widget.CircleImageView;

public class CodeBindFragment_ViewBinding implements Unbinder {
  private CodeBindFragment target;

  @UiThread
  public CodeBindFragment_ViewBinding(CodeBindFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name is
    // used in the error if the id is missing or the type does not match.
    target.zxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'zxing'", ImageView.class);
    target.bind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'bind'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'relativeLayout'", LinearLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", CircleImageView.class);
    target.pickName = Utils.findRequiredViewAsType(source, R.id.pick_name, "field 'pickName'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timePass = Utils.findRequiredViewAsType(source, R.id.time_pass, "field 'timePass'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.bindSuccessRootView = Utils.findRequiredViewAsType(source, R.id.bind_success_root_view, "field 'bindSuccessRootView'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeBindFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so the bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the fragment is null, so any code that runs later, such as a
    // bus receiver, must check before touching a view.
    target.zxing = null;
    target.bind = null;
    target.relativeLayout = null;
    target.headerImage = null;
    target.pickName = null;
    target.text = null;
    target.time = null;
    target.timePass = null;
    target.timeLayout = null;
    target.next = null;
    target.bindSuccessRootView = null;
    target.code = null;
  }
}

/*
 * ButterKnife Unbinder for OpenRedPacket: it looks up amount and bindWx in the source view,
 * casting each to its field type, and routes taps on bindWx to onViewClicked. unbind clears both
 * fields and detaches the click listener, and a second call throws.
 */
package com.belteno.android.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class OpenRedPacket_ViewBinding implements Unbinder {
  private OpenRedPacket target;

  private View bindWxView;

  @UiThread
  public OpenRedPacket_ViewBinding(OpenRedPacket target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenRedPacket_ViewBinding(final OpenRedPacket target, View source) {
    this.target = target;

    View view;
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wx, "field 'bindWx' and method 'onViewClicked'");
    target.bindWx = Utils.castView(view, R.id.bind_wx, "field 'bindWx'", ImageView.class);
    // Kept so that unbind can remove the click listener after the target's fields are cleared.
    bindWxView = view;
    // The debouncing listener filters taps that arrive before it re-enables, which limits repeated
    // starts of the authorization.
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
    OpenRedPacket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.bindWx = null;

    bindWxView.setOnClickListener(null);
    bindWxView = null;
  }
}

/*
 * Connects MerchantService's six view fields to views looked up by id in a source tree, and
 * forwards debounced clicks on the send button to onViewClicked. unbind clears the fields and
 * removes that listener. The one-argument constructor uses the activity window's decor view as the
 * source.
 */
package com.belteno.android.app.mvp.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.XEditText;

public class MerchantService_ViewBinding implements Unbinder {
  private MerchantService target;

  private View view2131297390;

  @UiThread
  public MerchantService_ViewBinding(MerchantService target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantService_ViewBinding(final MerchantService target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not of the given class.
    target.deskNo = Utils.findRequiredViewAsType(source, R.id.desk_no, "field 'deskNo'", XEditText.class);
    target.resume = Utils.findRequiredViewAsType(source, R.id.resume, "field 'resume'", FJEditTextCount.class);
    // The send view is looked up once. It is cast for the field and also given the click listener,
    // so a single id serves both.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", RadiusTextView.class);
    // Kept separately because unbind clears target.send before it removes the listener.
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.serviceHintMark = Utils.findRequiredViewAsType(source, R.id.service_hint_mark, "field 'serviceHintMark'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantService target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.deskNo = null;
    target.resume = null;
    target.send = null;
    target.serviceHintMark = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}

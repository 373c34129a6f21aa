/*
 * Butter Knife binding for MessageFragment: the constructor looks up the RecyclerView with id
 * message and the TwinklingRefreshLayout with id refreshLayout under the given root and stores
 * them in the fragment's fields, and unbind() sets both back to null.
 */
package com.belteno.android.app.mvp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Either lookup throws at bind time if its id is absent from source or names a view of another
    // type.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.refreshLayout = null;
  }
}

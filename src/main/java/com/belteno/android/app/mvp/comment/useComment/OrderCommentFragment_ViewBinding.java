/*
 * Butter Knife binding whose constructor finds the list and the refresh layout by id in the given
 * view and assigns them to the fragment's fields; it fails if either view is missing or of the
 * wrong type. unbind clears both fields and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.belteno.android.app.mvp.comment.useComment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderCommentFragment_ViewBinding implements Unbinder {
  private OrderCommentFragment target;

  @UiThread
  public OrderCommentFragment_ViewBinding(OrderCommentFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
  }
}

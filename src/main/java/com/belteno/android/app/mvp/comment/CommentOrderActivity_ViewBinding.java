/*
 * Connects the @BindView fields of CommentOrderActivity and its submit click handler to views in a
 * given view tree, and clears them again in unbind. Each lookup throws if the id is missing or the
 * view has a different type, and the message names the field. The submit view is kept in
 * view2131297707 so that unbind can remove its listener.
 */
package com.belteno.android.app.mvp.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ToolbarLine;
import com.willy.ratingbar.ScaleRatingBar;

public class CommentOrderActivity_ViewBinding implements Unbinder {
  private CommentOrderActivity target;

  private View view2131297707;

  @UiThread
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderActivity_ViewBinding(final CommentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    // Keeping this view is the only way unbind can reach the listener installed just below.
    view2131297707 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main looper has
    // handled the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loveScore = Utils.findRequiredViewAsType(source, R.id.love_score, "field 'loveScore'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.userComment = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'userComment'", RadiusEditText.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderActivity target = this.target;
    // A second unbind throws; the target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.submit = null;
    target.title = null;
    target.loveScore = null;
    target.shopLogo = null;
    target.shopName = null;
    target.simpleRatingBar = null;
    target.userComment = null;
    target.goodsList = null;

    // Removing the listener stops the submit view from holding a reference to the activity.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
  }
}

/*
 * Binds the fragment's `recyclerview_article` and `refreshLayout` fields to views found by id in
 * the given root view, and nulls both on `unbind`. Construction belongs on the UI thread, and
 * `unbind` may run only once.
 */
package com.belteno.android.app.mvp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ArticleIndexFrgament_ViewBinding implements Unbinder {
  private ArticleIndexFrgament target;

  @UiThread
  public ArticleIndexFrgament_ViewBinding(ArticleIndexFrgament target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the found view has a
    // different type.
    target.recyclerview_article = Utils.findRequiredViewAsType(source, R.id.recyclerview_article, "field 'recyclerview_article'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleIndexFrgament target = this.target;
    // Clearing `this.target` before the fields makes a repeated `unbind` throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_article = null;
    target.refreshLayout = null;
  }
}

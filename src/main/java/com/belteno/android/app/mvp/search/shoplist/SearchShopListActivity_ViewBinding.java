/*
 * Connects SearchShopListActivity's annotated view fields to views looked up by id in a source
 * tree, and routes clicks on the title search bar to onViewClicked. unbind reverses both. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.belteno.android.app.mvp.search.shoplist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchShopListActivity_ViewBinding implements Unbinder {
  private SearchShopListActivity target;

  /**
   * Holds the clickable title view so unbind can still detach its listener after the target's
   * fields are cleared.
   */
  private View view2131297773;

  @UiThread
  public SearchShopListActivity_ViewBinding(SearchShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopListActivity_ViewBinding(final SearchShopListActivity target, View source) {
    this.target = target;

    View view;
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    // Lookups fail with the quoted description if the id is missing. One view both fills
    // titleSearch and receives a debounced click listener.
    view = Utils.findRequiredView(source, R.id.title_search, "field 'titleSearch' and method 'onViewClicked'");
    target.titleSearch = Utils.castView(view, R.id.title_search, "field 'titleSearch'", LinearLayout.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopList = null;
    target.titleSearch = null;
    target.mRefreshLayout = null;

    view2131297773.setOnClickListener(null);
    view2131297773 = null;
  }
}

/*
 * Wires ShoppingCartActivity to its layout in ButterKnife's form. Each required view is looked up
 * by id under a root view, cast, and stored in the activity's field. The submit button and the
 * sheet toggle both send clicks to the activity's onViewClicked. unbind reverses all of this: it
 * nulls the fields and detaches both listeners, and it may run only once per binding.
 */
package com.belteno.android.app.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View showSheetView;

  private View tvSubmitView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the root, so this constructor works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // A lookup that finds no view with the id throws, and the quoted text names the field in that
    // error.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", RelativeLayout.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled.
    // The clicked view is passed on, so the activity can tell tvSubmit from show_sheet by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.itemListView, "field 'itemListView'", RecyclerView.class);
    target.bottomsheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheetLayout, "field 'bottomsheetLayout'", BottomSheetLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    // The sheet toggle is looked up only for its click handler and is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.show_sheet, "method 'onViewClicked'");
    showSheetView = view;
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
    ShoppingCartActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.typeRecyclerView = null;
    target.tvCost = null;
    target.tvCount = null;
    target.tvSubmit = null;
    target.bottom = null;
    target.itemListView = null;
    target.bottomsheetLayout = null;
    target.imgCart = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaches the listeners so the views no longer hold the anonymous classes, which reference
    // the activity.
    showSheetView.setOnClickListener(null);
    showSheetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

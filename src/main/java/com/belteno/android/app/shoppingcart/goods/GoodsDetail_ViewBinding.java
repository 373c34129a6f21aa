/*
 * Binds the goods detail activity's bottom bar, cart, pager, toolbar and bottom sheet views to its
 * fields, and wires a debounced click on the bottom container to onViewClicked. unbind reverses
 * this by clearing the fields and removing that listener. The kept bottomView reference is the
 * only state shared between the two.
 */
package com.belteno.android.app.shoppingcart.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class GoodsDetail_ViewBinding implements Unbinder {
  private GoodsDetail target;

  /**
   * Kept only so unbind can remove the click listener it attached. Without it, the listener, which
   * captures the activity, would stay on the view.
   */
  private View bottomView;

  @UiThread
  public GoodsDetail_ViewBinding(GoodsDetail target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetail_ViewBinding(final GoodsDetail target, View source) {
    this.target = target;

    View view;
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.showSheet = Utils.findRequiredViewAsType(source, R.id.show_sheet, "field 'showSheet'", RelativeLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // The view is found and cast in two steps because the same view also needs a click listener,
    // not just a field assignment.
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
    bottomView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first click's posted
    // reset runs, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.goods_pager, "field 'viewpager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.bottomsheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheetLayout, "field 'bottomsheetLayout'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCart = null;
    target.tvCount = null;
    target.showSheet = null;
    target.tvCost = null;
    target.tvSubmit = null;
    target.bottom = null;
    target.viewpager = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.bottomsheetLayout = null;

    // Detaching the listener breaks the anonymous class's hold on the captured activity.
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}

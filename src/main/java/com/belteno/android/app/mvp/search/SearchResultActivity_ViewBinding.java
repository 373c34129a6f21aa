/*
 * Binds the search activity's view fields and click handlers by resource id, and releases them
 * again. The constructor finds each required view in the source view and assigns it to the
 * activity. It attaches debounced click listeners on cancel and clear_all that call onViewClicked.
 * It keeps those two views so that unbind can later remove their listeners. unbind clears every
 * bound field and may be called only once.
 */
package com.belteno.android.app.mvp.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View cancelView;
  private View clearAllView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity activity) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error that findRequiredViewAsType raises when the id
    // is missing or the view has another type.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", LinearLayout.class);
    // Both the cancel field and onViewClicked need this view, so it is looked up once and then
    // cast. It is also kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener passes a click on to doClick only when another click is not
    // already being handled, which filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", RadiusEditText.class);
    target.hintList = Utils.findRequiredViewAsType(source, R.id.hint_list, "field 'hintList'", RecyclerView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onViewClicked'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", TextView.class);
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is set to null below, so a second call fails here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.titleSearch = null;
    target.cancel = null;
    target.searchEdit = null;
    target.hintList = null;
    target.history = null;
    target.clearAll = null;
    target.historyLayout = null;

    // Removing the listeners stops clicks from calling into the released activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
  }
}

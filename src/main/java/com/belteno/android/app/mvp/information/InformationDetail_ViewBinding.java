/*
 * Binds the views of an InformationDetail screen to its fields by id and routes clicks on the
 * editor view to the screen's onViewClicked. The constructor looks up every view in the source
 * view and assigns it to the target, so the target's fields are usable only after construction.
 * unbind undoes this: it nulls every bound field and removes the editor's click listener. It may
 * run only once per binding, because a second call throws.
 */
package com.belteno.android.app.mvp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.ClickLongZxingWebView;
import com.belteno.android.app.customView.ToolbarLine;
import com.sackcentury.shinebuttonlib.ShineButton;

public class InformationDetail_ViewBinding implements Unbinder {
  /**
   * Bound screen, kept so unbind can clear its fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private InformationDetail target;

  /**
   * Keeps the editor view so unbind can remove its click listener after target.editor has already
   * been set to null.
   */
  private View view2131296657;

  @UiThread
  public InformationDetail_ViewBinding(InformationDetail target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // on the window or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetail_ViewBinding(final InformationDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", CircleImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.followStatus = Utils.findRequiredViewAsType(source, R.id.follow_status, "field 'followStatus'", RadiusTextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ClickLongZxingWebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.merchant_logo, "field 'merchantLogo'", CircleImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", LinearLayout.class);
    // Looked up as a plain View first so that the same reference can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.editor, "field 'editor' and method 'onViewClicked'");
    target.editor = Utils.castView(view, R.id.editor, "field 'editor'", RadiusTextView.class);
    view2131296657 = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, so the screen's onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.poImage1 = Utils.findRequiredViewAsType(source, R.id.po_image1, "field 'poImage1'", ShineButton.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.intoShopDetail = Utils.findRequiredViewAsType(source, R.id.into_shop_detail, "field 'intoShopDetail'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    InformationDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.authorImage = null;
    target.author = null;
    target.createTime = null;
    target.followStatus = null;
    target.webview = null;
    target.title = null;
    target.commentList = null;
    target.merchantLogo = null;
    target.merchantName = null;
    target.panelRoot = null;
    target.editor = null;
    target.poImage1 = null;
    target.nestedScrollview = null;
    target.intoShopDetail = null;

    // Cleared through the saved reference because target.editor is already null at this point.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}

/*
 * Connects ProjectDetail's annotated fields to views in its layout and routes clicks on the two
 * counter views to onViewClicked. The constructor looks up each view by id in the source and
 * assigns it to the target's field, failing if a required view is absent or of the wrong type.
 * unbind reverses this by nulling every field and removing the two click listeners. The binding
 * keeps the target and both clickable views so that unbind can reach them.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.project_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberProgressBar;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewVerticalLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ProjectDetail_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProjectDetail target;

  /**
   * Kept only so unbind can detach the click listeners installed on these views.
   */
  private View collectionNumView;
  private View shareNumView;

  @UiThread
  public ProjectDetail_ViewBinding(ProjectDetail target) {
    // Without an explicit source, views are searched in the window's decor view, so the content
    // view must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetail_ViewBinding(final ProjectDetail target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.amountDonation = Utils.findRequiredViewAsType(source, R.id.amountDonation, "field 'amountDonation'", TextView.class);
    target.amountMax = Utils.findRequiredViewAsType(source, R.id.amountMax, "field 'amountMax'", TextView.class);
    target.numberbar = Utils.findRequiredViewAsType(source, R.id.numberbar, "field 'numberbar'", NumberProgressBar.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'introduction'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextViewVerticalLine.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextViewVerticalLine.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextViewVerticalLine.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", RecyclerView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.pdfWorld = Utils.findRequiredViewAsType(source, R.id.pdf_world, "field 'pdfWorld'", RadiusTextView.class);
    // These two views are looked up untyped first because each is both a field and a click source;
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.collection_num, "field 'collectionNum' and method 'onViewClicked'");
    target.collectionNum = Utils.castView(view, R.id.collection_num, "field 'collectionNum'", TextView.class);
    collectionNumView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so rapid taps on a counter reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_num, "field 'shareNum' and method 'onViewClicked'");
    target.shareNum = Utils.castView(view, R.id.share_num, "field 'shareNum'", TextView.class);
    shareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.projectStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'projectStatus'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetail target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.num = null;
    target.amountDonation = null;
    target.amountMax = null;
    target.numberbar = null;
    target.startTime = null;
    target.days = null;
    target.endTime = null;
    target.introduction = null;
    target.title = null;
    target.title1 = null;
    target.title2 = null;
    target.imgs = null;
    target.expandCollapse = null;
    target.expandTextView = null;
    target.pdfWorld = null;
    target.collectionNum = null;
    target.shareNum = null;
    target.help = null;
    target.projectStatus = null;
    target.info = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    collectionNumView.setOnClickListener(null);
    collectionNumView = null;
    shareNumView.setOnClickListener(null);
    shareNumView = null;
  }
}

/*
 * Connects VideoDetail's annotated view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor takes any root view, resolves every id, casts each view to its field's type and
 * assigns it. unbind drops the stored activity first and then nulls every field, so a second call
 * fails with IllegalStateException.
 */
package com.belteno.android.app.mvp.home.video.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ToolbarLine;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoDetail_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which marks the bindings as cleared.
   */
  private VideoDetail target;

  @UiThread
  public VideoDetail_ViewBinding(VideoDetail target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetail_ViewBinding(VideoDetail target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout without any one of these ids fails here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", UniversalMediaController.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
    target.updateNew = Utils.findRequiredViewAsType(source, R.id.update_new, "field 'updateNew'", LinearLayout.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", MaxRecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_View, "field 'rootView'", LinearLayout.class);
    target.commentContentLayout = Utils.findRequiredViewAsType(source, R.id.comment_content_layout, "field 'commentContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetail target = this.target;
    // Guards against a second unbind; the activity reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in VideoDetail that touches any of these view fields sees null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.videoView = null;
    target.mediaController = null;
    target.videoLayout = null;
    target.videoName = null;
    target.videoTime = null;
    target.playCount = null;
    target.updateNew = null;
    target.shopImg = null;
    target.shopName = null;
    target.type = null;
    target.score = null;
    target.bottomLayout = null;
    target.pinglun = null;
    target.bottom = null;
    target.scrollView = null;
    target.comment = null;
    target.rootView = null;
    target.commentContentLayout = null;
  }
}

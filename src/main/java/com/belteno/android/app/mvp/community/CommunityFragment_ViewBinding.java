/*
 * Connects CommunityFragment's view fields to views inside a given root view. The constructor
 * looks up each view by id and assigns it, and unbind clears the fields again.
 * findRequiredViewAsType throws if a view is missing or has a different type, and the message
 * names the field.
 */
package com.belteno.android.app.mvp.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.TextViewLine;
import com.youth.banner.Banner;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.textViewline, "field 'toolbar'", TextViewLine.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.community_list, "field 'community'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // unbind works only once: the first call clears target, so a second call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
    target.community = null;
    target.rootView = null;
  }
}

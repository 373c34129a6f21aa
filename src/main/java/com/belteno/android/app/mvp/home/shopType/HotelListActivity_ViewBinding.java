/*
 * Connects HotelListActivity's annotated view fields to the views in its layout and later releases
 * them. The one-argument constructor uses the window's decor view as the search root and delegates
 * to the two-argument one. That constructor looks up each id under source and assigns the view,
 * cast to the field's type; the quoted field description goes into the error raised when a view is
 * missing or has the wrong type. unbind nulls the same fields so the activity no longer holds the
 * views.
 */
package com.belteno.android.app.mvp.home.shopType;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class HotelListActivity_ViewBinding implements Unbinder {

    private HotelListActivity target;

    /**
     * Must run after setContentView, since the lookups search the decor view for the layout's ids.
     */
    @UiThread
    public HotelListActivity_ViewBinding(HotelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelListActivity_ViewBinding(HotelListActivity target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", CheckBox.class);
        target.scoreHigh = Utils.findRequiredViewAsType(source, R.id.score_high, "field 'scoreHigh'", CheckBox.class);
        target.distanceLately = Utils.findRequiredViewAsType(source, R.id.distance_lately, "field 'distanceLately'", CheckBox.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", CheckBox.class);
        target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
        target.maskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'maskView'", FrameLayout.class);
        target.popupMenuViews = Utils.findRequiredViewAsType(source, R.id.popupMenuViews, "field 'popupMenuViews'", FrameLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotelListActivity target = this.target;
        // target is cleared before the fields, so a second call to unbind finds it null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.frameLayout = null;
        target.typeName = null;
        target.scoreHigh = null;
        target.distanceLately = null;
        target.screen = null;
        target.shopList = null;
        target.maskView = null;
        target.popupMenuViews = null;
        target.rootView = null;
    }
}

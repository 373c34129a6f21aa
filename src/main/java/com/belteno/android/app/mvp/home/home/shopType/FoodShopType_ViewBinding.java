/*
 * Looks up views of a FoodShopType layout by id and stores them in the target's fields, in the
 * style of ButterKnife's generated binders. The constructor resolves each view from a root view
 * and casts it to its field type. unbind later drops those references and marks the binder spent.
 * Every field assigned in the constructor is set back to null in unbind, so a new binding needs a
 * matching line in both places.
 */
package com.belteno.android.app.mvp.home.home.shopType;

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
import com.belteno.android.app.customView.StickyScrollView;
import com.belteno.android.app.customView.ToolbarLine;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class FoodShopType_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings have been cleared.
     */
    private FoodShopType target;

    @UiThread
    public FoodShopType_ViewBinding(FoodShopType target) {
        // Uses the window's decor view as the lookup root, so it must run after the target's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodShopType_ViewBinding(FoodShopType target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view
        // has another type; the quoted field name only appears in that error message.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        //筛选
        target.radioTypeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'radioTypeName'", CheckBox.class);
        // These three checkboxes sit next to the type checkbox as the sort and filter toggles.
        target.scoreHigh = Utils.findRequiredViewAsType(source, R.id.score_high, "field 'scoreHigh'", CheckBox.class);
        target.distanceLately = Utils.findRequiredViewAsType(source, R.id.distance_lately, "field 'distanceLately'", CheckBox.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", CheckBox.class);

        //商家列表
        target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);

        //筛选弹窗
        target.maskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'maskView'", FrameLayout.class);
        target.allComplete = Utils.findRequiredViewAsType(source, R.id.all_complete, "field 'allComplete'", TextView.class);


        //吸顶特效
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
        // Refresh and scroll containers are bound like any other view; the binder attaches no
        // listeners.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);


        //标题
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        //title
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);


        // These views have no section comment but follow the same required-lookup rule as those
        // above.
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_Data, "field 'noData'", TextView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_typeTitle, "field 'tvTypeTitle'", TextView.class);
        target.banTypeBroadcastPic = Utils.findRequiredViewAsType(source, R.id.ban_typeBroadcastPic, "field 'banTypeBroadcastPic'", Banner.class);
        target.tvPopularTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_popularTypeTitle, "field 'tvPopularTypeTitle'", TextView.class);
        target.rvPopularType = Utils.findRequiredViewAsType(source, R.id.rv_popularType, "field 'rvPopularType'", RecyclerView.class);
        target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);

        //筛选
        target.llDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'llDrawer'", LinearLayout.class);
        target.llSelectCondition = Utils.findRequiredViewAsType(source, R.id.ll_selectCondition, "field 'llSelectCondition'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        FoodShopType target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes double-release
        // in lifecycle code.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder drops its own target first, so even a failure while clearing leaves the
        // binder marked as spent.
        this.target = null;

        // Nulling each field releases the target's references to the views, so the layout is not
        // kept alive through the target.
        target.frameLayout = null;

        //筛选
        target.radioTypeName = null;
        target.scoreHigh = null;
        target.distanceLately = null;
        target.screen = null;

        //商家列表
        target.shopList = null;

        //筛选
        target.maskView = null;
        target.allComplete = null;


        //吸顶特效
        target.scrollView = null;
        target.refreshLayout = null;


        //标题
        target.toolbarTitle = null;

        //title
        target.toolbar = null;


        target.noData = null;
        target.tvTypeTitle = null;
        target.banTypeBroadcastPic = null;
        target.tvPopularTypeTitle = null;
        target.rvPopularType = null;
        target.toolbarRightMenu = null;

        target.llDrawer = null;
        target.llSelectCondition = null;
    }
}

/*
 * Binds OilCardListActivity's title, right-menu, toolbar and container views by id, casting each
 * one to its field type. A missing or mistyped view fails at bind time with the quoted field name
 * in the error. unbind nulls all four fields and may run only once.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class OilCardListActivity_ViewBinding implements Unbinder {
    private OilCardListActivity target;

    @UiThread
    public OilCardListActivity_ViewBinding(OilCardListActivity target) {
        // Searches the window's decor view, so setContentView must already have run; onCreate
        // calls it before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilCardListActivity_ViewBinding(OilCardListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilCardListActivity target = this.target;
        // target is cleared just below, so a second unbind fails here rather than nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightMenu = null;
        target.toolbar = null;
        target.container = null;
    }
}

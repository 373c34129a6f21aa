/*
 * Binds the eight view fields of BlackCartActivity to views looked up by id inside a source view,
 * and clears them again in unbind. The one-argument constructor passes the activity's window decor
 * view to the two-argument one, so every lookup searches the whole window. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails with an error naming the field when the id is
 * absent or the view has another type. The stored target marks the binding as live, and a second
 * unbind throws.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

/**
 * Describe:黑卡购物车
 */

public class BlackCartActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it back to null to mark the binding as
     * cleared.
     */
    private BlackCartActivity target;

    @UiThread
    public BlackCartActivity_ViewBinding(BlackCartActivity target) {
        // The decor view holds the activity's content only after its layout is set, so this
        // constructor must run after that point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackCartActivity_ViewBinding(BlackCartActivity target, View source) {
        this.target = target;

        // Every field below is required, so a layout without any one of these ids stops the
        // binding at that line.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", RecyclerView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", CheckBox.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a second call sees null and throws.
        BlackCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views it was given.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.shoppingCart = null;
        target.money = null;
        target.submit = null;
        target.selectAll = null;
        target.bottomLayout = null;
        target.empty = null;
    }
}

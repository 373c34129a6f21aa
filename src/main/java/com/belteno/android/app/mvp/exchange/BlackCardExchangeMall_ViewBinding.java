/*
 * Binds four views of BlackCardExchangeMall (title, toolbar, goods list and footer) to its fields,
 * and later releases them. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor searches any root view, and each lookup throws if the id is missing
 * or the view has the wrong type. unbind clears the fields and may run once.
 */
package com.belteno.android.app.mvp.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;

public class BlackCardExchangeMall_ViewBinding implements Unbinder {
    private BlackCardExchangeMall target;

    @UiThread
    public BlackCardExchangeMall_ViewBinding(BlackCardExchangeMall target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackCardExchangeMall_ViewBinding(BlackCardExchangeMall target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
        target.shopDetailFooter = Utils.findRequiredViewAsType(source, R.id.shop_detail_footer, "field 'shopDetailFooter'", RadiusTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackCardExchangeMall target = this.target;
        // A null target marks bindings that were already released. The field is cleared before the
        // views, so any repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.goodList = null;
        target.shopDetailFooter = null;
    }
}

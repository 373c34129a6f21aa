/*
 * Binds BlackCardPlusEntranceFragment's llDrawer field to the ll_drawer FrameLayout under the
 * given source view, failing if it is missing or of another type. unbind nulls the field and
 * throws if called twice.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class BlackCardPlusEntranceFragment_ViewBinding implements Unbinder {
    private BlackCardPlusEntranceFragment target;

    @UiThread
    public BlackCardPlusEntranceFragment_ViewBinding(BlackCardPlusEntranceFragment target, View source) {
        this.target = target;

        target.llDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'llDrawer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackCardPlusEntranceFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDrawer = null;
    }
}

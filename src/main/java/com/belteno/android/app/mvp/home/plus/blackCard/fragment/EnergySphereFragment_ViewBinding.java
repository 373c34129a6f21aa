/*
 * Binds EnergySphereFragment's gridList to the RecyclerView with id grid_list in the given source
 * view, and clears it on unbind; the stored target being null marks the cleared state.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class EnergySphereFragment_ViewBinding implements Unbinder {
    private EnergySphereFragment target;

    @UiThread
    public EnergySphereFragment_ViewBinding(EnergySphereFragment target, View source) {
        this.target = target;

        target.gridList = Utils.findRequiredViewAsType(source, R.id.grid_list, "field 'gridList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergySphereFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridList = null;
    }
}

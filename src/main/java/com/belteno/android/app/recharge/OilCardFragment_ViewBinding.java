/*
 * Binds OilCardFragment's RecyclerView and add-card TextView from a source view, and routes clicks
 * on the add view to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and a second call throws.
 */
package com.belteno.android.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class OilCardFragment_ViewBinding implements Unbinder {
    private OilCardFragment target;

    /**
     * Kept so that unbind can detach the click listener from the add view.
     */
    private View view2131296345;

    @UiThread
    public OilCardFragment_ViewBinding(final OilCardFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup throws, and the quoted field text is used in that
        // error.
        target.oilCardList = Utils.findRequiredViewAsType(source, R.id.oil_card, "field 'oilCardList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_oil_card, "field 'addOilCard' and method 'onViewClicked'");
        target.addOilCard = Utils.castView(view, R.id.add_oil_card, "field 'addOilCard'", TextView.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OilCardFragment target = this.target;
        // target is nulled below, so unbinding twice fails here instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oilCardList = null;
        target.addOilCard = null;

        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}

/*
 * Finds each of PayActivity's annotated views by id inside a root view and assigns it to the
 * activity's field. It also routes btn_pay clicks to onViewClicked through a debouncing listener.
 * unbind undoes all of this by clearing the fields, and it keeps the button view so it can remove
 * that view's listener.
 */
package com.belteno.android.app.mvp.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View btnPayView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.charitableContent = Utils.findRequiredViewAsType(source, R.id.charitable_content, "field 'charitableContent'", TextView.class);
        target.choosePay = Utils.findRequiredViewAsType(source, R.id.choose_pay, "field 'choosePay'", RecyclerView.class);
        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNoView'", TextView.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        View view;
        // Throws if btn_pay is missing from the layout; the description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayView = view;
        // The debouncing listener drops rapid repeat taps, so one double-tap does not start two
        // payments.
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
        PayActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.charitableContent = null;
        target.choosePay = null;
        target.orderNoView = null;
        target.payMoney = null;
        target.btnPay = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        btnPayView.setOnClickListener(null);
        btnPayView = null;

    }
}

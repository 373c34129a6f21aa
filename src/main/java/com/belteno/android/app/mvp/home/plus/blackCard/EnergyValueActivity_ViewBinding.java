/*
 * Connects EnergyValueActivity's annotated fields to views and to its click handler. The
 * constructor looks up each required view by id in the source view, casting it to the field's
 * type, and routes taps on tv_introduce and get_power to onViewClicked through debouncing
 * listeners. unbind nulls every field and detaches both listeners; a second call throws, because
 * target is already null.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.NumberAnimTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.home.plus.blackCard.randowView.RandomFrameLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EnergyValueActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private EnergyValueActivity target;

    /**
     * Holds the two clickable views (tv_introduce here, get_power below), so unbind can detach
     * their listeners without looking them up again.
     */
    private View view7f090646;
    private View view7f0901db;

    @UiThread
    public EnergyValueActivity_ViewBinding(EnergyValueActivity target) {
        // Binds against the window's decor view, so it has to run after setContentView, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnergyValueActivity_ViewBinding(final EnergyValueActivity target, View source) {
        this.target = target;

        View view;
        target.flRandom = Utils.findRequiredViewAsType(source, R.id.fl_random, "field 'flRandom'", RandomFrameLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right_menu, "field 'toolbarRightMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.layoutPower = Utils.findRequiredViewAsType(source, R.id.layout_power, "field 'layoutPower'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.powerScore = Utils.findRequiredViewAsType(source, R.id.power_score, "field 'powerScore'", NumberAnimTextView.class);
        target.totalPowerScore = Utils.findRequiredViewAsType(source, R.id.total_power_score, "field 'totalPowerScore'", NumberAnimTextView.class);
        target.usePowerScore = Utils.findRequiredViewAsType(source, R.id.use_power_score, "field 'usePowerScore'", NumberAnimTextView.class);
        // Looked up as a plain View first, so the same instance is stored, cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
        target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view7f090646 = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
        // passed on, so a fast double tap opens one screen or dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_power, "field 'getPower' and method 'onViewClicked'");
        target.getPower = Utils.castView(view, R.id.get_power, "field 'getPower'", TextView.class);
        view7f0901db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'list'", MaxRecyclerView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyValueActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the null listener fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRandom = null;
        target.toolbarTitle = null;
        target.toolbarRightMenu = null;
        target.toolbar = null;
        target.layoutPower = null;
        target.refreshLayout = null;
        target.powerScore = null;
        target.totalPowerScore = null;
        target.usePowerScore = null;
        target.tvIntroduce = null;
        target.getPower = null;
        target.tabs = null;
        target.list = null;
        target.tvJoin = null;

        // Detaching the listeners releases their references to the activity that was just unbound.
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
    }
}

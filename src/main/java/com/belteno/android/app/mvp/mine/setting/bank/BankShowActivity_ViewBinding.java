/*
 * Connects BankShowActivity's view fields to views in its layout. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up each id under
 * the given root with Utils.findRequiredViewAsType, which fails when a view is absent or has
 * another type. unbind nulls every bound field and drops the target.
 */
package com.belteno.android.app.mvp.mine.setting.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class BankShowActivity_ViewBinding implements Unbinder {

	private BankShowActivity target;

	@UiThread public BankShowActivity_ViewBinding(BankShowActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread public BankShowActivity_ViewBinding(BankShowActivity target, View source) {
		this.target = target;

		target.toolbarTitle =
				Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
		target.ivCcb = Utils.findRequiredViewAsType(source, R.id.iv_ccb, "field 'ivCcb'", ImageView.class);
		target.tvCcb = Utils.findRequiredViewAsType(source, R.id.tv_ccb, "field 'tvCcb'", TextView.class);
		target.tvCcbCardNumber =
				Utils.findRequiredViewAsType(source, R.id.tv_ccbCardNumber, "field 'tvCcbCardNumber'", TextView.class);
		target.tvGrantCardProvince = Utils.findRequiredViewAsType(source, R.id.tv_grantCardProvince,
				"field 'tvGrantCardProvince'", TextView.class);
	}

	@Override @CallSuper public void unbind() {
		BankShowActivity target = this.target;
		// A second unbind call throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarTitle = null;
		target.toolbar = null;
		target.ivCcb = null;
		target.tvCcb = null;
		target.tvCcbCardNumber = null;
		target.tvGrantCardProvince = null;
	}
}

/*
 * Inflates dialog_exg into a full-width dialog with ok and cancel text views and routes them to
 * SelectDelete.SelectOK and SelectCancel. The dialog stays open after either press unless the
 * callback closes it, and a null callback ignores presses.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belteno.android.app.R;

public class ExgDailog extends Dialog implements android.view.View.OnClickListener {

	Context context;
	SelectDelete selectOnMenu;

	public ExgDailog(Context context, SelectDelete selectOnMenu) {

		super(context, R.style.dialog_select_menu);
		this.context = context;
		this.selectOnMenu = selectOnMenu;
	}

	public ExgDailog(Context context, int theme, SelectDelete selectOnMenu) {
		super(context, theme);
		this.context = context;
		this.selectOnMenu = selectOnMenu;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);

		View v = getLayoutInflater().inflate(R.layout.dialog_exg, null);
		TextView ok = (TextView) v.findViewById(R.id.ok);
		TextView cancel = (TextView) v.findViewById(R.id.cancel);

		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);

		setContentView(v);
		// Called after setCancelable(false), this makes the dialog cancelable again. Back or an
		// outside touch can then close it without SelectCancel running.
		setCanceledOnTouchOutside(true);

		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int windowWidth = dm.widthPixels;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Rounds down to a multiple of 5: 1081 pixels gives 216 * 5 = 1080.
		lp.width = windowWidth / 5 * 5;
		getWindow().setAttributes(lp);

	}

	@Override
	public void onClick(View v) {
		if (selectOnMenu != null) {
			switch (v.getId()) {
			case R.id.ok:
				selectOnMenu.SelectOK();
				break;

			case R.id.cancel:
				selectOnMenu.SelectCancel();
				break;
			}
		}

	}

	/**
	 * Callers implement this nested type as ExgDailog.SelectDelete. It is distinct from
	 * DeleteDialog.SelectDelete, whose ok method is SelectCall.
	 */
	public interface SelectDelete {
		public void SelectOK();

		public void SelectCancel();
	}
}

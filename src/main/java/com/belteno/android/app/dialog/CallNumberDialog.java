/*
 * Shows a full-width dialog with a given phone number and two text actions. Each press is
 * forwarded to SelectCallNumber without the dialog closing itself. The caller's SelectCall or
 * SelectCancel decides what happens next, and a null callback turns both presses into no-ops.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belteno.android.app.R;

public class CallNumberDialog extends Dialog implements DialogInterface, android.view.View.OnClickListener {

	Context context;
	SelectCallNumber selectOnMenu;



    private String telphone;

    /**
     * tel is shown unchanged in onCreate. The theme constructor below never sets telphone, so it
     * stays null there.
     */
    public CallNumberDialog(Context context, SelectCallNumber selectOnMenu, String tel) {

		super(context, R.style.dialog_select_menu);
		this.context = context;
		this.selectOnMenu = selectOnMenu;
        telphone = tel;
	}

	public CallNumberDialog(Context context, int theme, SelectCallNumber selectOnMenu) {
		super(context, theme);
		this.context = context;
		this.selectOnMenu = selectOnMenu;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);

		View v = getLayoutInflater().inflate(R.layout.dialog_call_number, null);
		TextView call = (TextView) v.findViewById(R.id.call);
		TextView cancel = (TextView) v.findViewById(R.id.cancel);
		TextView telephone = (TextView) v.findViewById(R.id.telephone);
        telephone.setText(telphone);

		call.setOnClickListener(this);
		cancel.setOnClickListener(this);

		setContentView(v);
		// Following setCancelable(false), this makes the dialog cancelable again. A touch outside
		// then closes it without calling SelectCancel.
		setCanceledOnTouchOutside(true);

		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int windowWidth = dm.widthPixels;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Rounds the screen width down to a multiple of 5; for example, 1081 pixels becomes 1080.
		lp.width = windowWidth / 5 * 5;
		getWindow().setAttributes(lp);

	}

	@Override
	public void onClick(View v) {
		if (selectOnMenu != null) {
			switch (v.getId()) {
			case R.id.call:
				selectOnMenu.SelectCall();
				break;

			case R.id.cancel:
				selectOnMenu.SelectCancel();
				break;
			}
		}

	}

	public interface SelectCallNumber {
		public void SelectCall();

		public void SelectCancel();
	}
}

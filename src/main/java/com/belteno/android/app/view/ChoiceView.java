/*
 * A row view pairing a label with a checkbox; it inflates its layout into itself and exposes the
 * checkbox state through Checkable, so a list in choice mode can check and uncheck the row
 * directly.
 */
package com.belteno.android.app.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belteno.android.app.R;

public class ChoiceView extends FrameLayout implements Checkable {

	private TextView mTextView;
	private CheckBox mImageView;

	public ChoiceView(Context context) {
		super(context);

		// Inflating with this as root attaches the layout's views to this FrameLayout, which is
		// what lets the findViewById calls below find R.id.text and R.id.checkbox. A layout
		// without either id leaves that field null.
		View.inflate(context, R.layout.item_item_sort_type, this);

		mTextView = (TextView) findViewById(R.id.text);
		mImageView = (CheckBox) findViewById(R.id.checkbox);
	}

	public void setText(String text) {
		mTextView.setText(text);
	}

	@Override
	public void setChecked(boolean checked) {
		// All three Checkable methods delegate to the checkbox, so it alone holds the checked
		// state.
		mImageView.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return mImageView.isChecked();
	}

	@Override
	public void toggle() {
		mImageView.toggle();
	}

}

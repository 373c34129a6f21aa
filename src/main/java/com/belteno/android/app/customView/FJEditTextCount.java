/*
 * Builds an EditText and a counter TextView in code inside a RelativeLayout. The counter sits
 * below the text box at the right edge, is set to 0 at construction and is rewritten after every
 * text change, so it tracks the current length. getText hands out the box's own Editable, so
 * callers read and edit the live text.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Multi-line text box with a "typed/maximum" counter in its lower right corner; input stops at
 * the maximum.
 */
public class FJEditTextCount extends RelativeLayout {
    /**
     * Shared by the length filter and the counter, so the shown maximum matches the real limit.
     */
    private static final int MAX_LENGTH = 100;

    private final EditText editText;
    private final TextView countText;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        editText = new EditText(context);
        // The generated id is what the counter's BELOW rule refers to; without an id the rule has
        // nothing to anchor to.
        editText.setId(generateViewId());
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setPadding(padding, padding, padding, padding);
        // Input past 100 characters, typed or pasted, is cut by the filter, so the counter tops
        // out at "100/100".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // The layout's android:hint says what goes in the box.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        // Reads the hint from the attributes given to this layout; with no hint attribute the box
        // gets no hint.
        editText.setHint(a.getText(0));
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countText = new TextView(context);
        countText.setTextColor(Color.parseColor("#999999"));
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countText.setPadding(padding, 0, padding, padding);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.addRule(BELOW, editText.getId());
        countParams.addRule(ALIGN_PARENT_RIGHT);
        addView(countText, countParams);
        // Shows the first "0/100" before any typing, since the watcher only runs on changes.
        showCount(0);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set in code: 12 characters show
                // "12/100".
                showCount(s.length());
            }
        });
    }

    private void showCount(int length) {
        countText.setText(length + "/" + MAX_LENGTH);
    }

    public Editable getText() {
        return editText.getText();
    }
}

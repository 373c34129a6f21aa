/*
 * Holds the count in one int field, which both the buttons and setNumber write through a single
 * clamp to MIN. onClick picks the direction from the clicked view and drops a step that would go
 * below MIN. Only then does it update the text and notify the listener, so counts set through
 * setNumber are not reported.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Minus, count and plus in a row. The buttons step the count, never below 1, and
 * report each new count to the OnAddSubListener.
 */
public class NumberButton extends LinearLayout implements View.OnClickListener {
    private final TextView subButton;
    private final TextView countText;
    private final TextView addButton;
    /**
     * Starts at 1 and stays at or above MIN after any setter call or click.
     */
    private int number = 1;
    private static final int MIN = 1;
    private OnAddSubListener onAddSubListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        subButton = cell(context, "-", size);
        // Created before the buttons get listeners, showing the initial count of 1.
        countText = cell(context, String.valueOf(number), size);
        addButton = cell(context, "+", size);
        // The count cell is one and a half key widths wide: 28 dp keys give a 42 dp count.
        countText.setMinWidth(size * 3 / 2);
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        addView(subButton);
        addView(countText);
        addView(addButton);
    }

    private static TextView cell(Context context, String text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#F4F4F4"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // A 2-pixel gap to the left of each cell separates the cells.
        params.leftMargin = 2;
        view.setLayoutParams(params);
        view.setMinWidth(size);
        return view;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        // Values under 1 are raised to 1: setNumber(0) and setNumber(-5) both show 1.
        this.number = Math.max(MIN, number);
        countText.setText(String.valueOf(this.number));
    }

    public void setOnAddSubListener(OnAddSubListener listener) {
        this.onAddSubListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click that doesn't come from the plus view counts as minus.
        int next = v == addButton ? number + 1 : number - 1;
        if (next < MIN) {
            // At 1, minus does nothing and the listener is not called.
            return;
        }
        setNumber(next);
        if (onAddSubListener != null) {
            onAddSubListener.onChangeListener(number);
        }
    }

    public interface OnAddSubListener {
        void onChangeListener(int number);
    }
}

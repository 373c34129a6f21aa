/*
 * Builds a 4 by 3 grid of TextView keys in code, with each row a horizontal LinearLayout stacked
 * in this vertical one. Each non-blank key gets a click handler that reads the listener at click
 * time, so the listener can be set after construction. The handler sends either the key's digit
 * text or a delete call.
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
 * Digit keypad (1-9, 0 and delete) that reports each key to its OnNumberClickListener.
 */
public class NumberKeyboard extends LinearLayout {
    /**
     * The label on the delete key; the click handler compares against it to tell delete apart from
     * a digit.
     */
    private static final String DELETE = "删除";
    /**
     * The empty string marks the blank bottom-left cell.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    private OnNumberClickListener onNumberClickListener;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With 1-pixel key margins, this background shows through as the grid lines.
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                keyView.setTextColor(Color.parseColor("#333333"));
                // The blank cell takes the keyboard background colour, so it reads as empty space.
                keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#DDDDDD") : Color.WHITE);
                // Width 0 with weight 1 splits each row into three equal keys.
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                params.setMargins(1, 1, 1, 1);
                // The blank key gets no listener, so tapping it sends nothing.
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, key taps are dropped.
                            if (onNumberClickListener == null) {
                                return;
                            }
                            if (DELETE.equals(key)) {
                                onNumberClickListener.onNumberDelete();
                            } else {
                                onNumberClickListener.onNumberReturn(key);
                            }
                        }
                    });
                }
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnNumberClickListener(OnNumberClickListener listener) {
        this.onNumberClickListener = listener;
    }

    public interface OnNumberClickListener {
        void onNumberReturn(String number);

        void onNumberDelete();
    }
}

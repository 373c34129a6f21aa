/*
 * Builds the keypad in code: a vertical LinearLayout with one horizontal row per KEYS entry and
 * one TextView per key. Each key's click passes its label to the listener set with
 * setOnKeyListener.
 */
package com.belteno.android.app.keyword;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Amount keypad: digits, a decimal point, delete and a "完成" key, each reported to the
 * OnKeyListener (OfoKeyboard binds one to an EditText).
 */
public class OfoKeyboardView extends LinearLayout {
    public static final String DELETE = "删除";
    public static final String DONE = "完成";
    /**
     * Rows run top to bottom. The last row holds only DONE, so that key spans the full width.
     * DELETE and DONE are matched by their labels, so a label change must go through these
     * constants.
     */
    private static final String[][] KEYS = {{"1", "2", "3", DELETE}, {"4", "5", "6", "0"}, {"7", "8", "9", "."}, {DONE}};

    private OnKeyListener onKeyListener;

    public OfoKeyboardView(Context context) {
        this(context, null);
    }

    public OfoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        // 48dp converted to pixels for the current screen, e.g. 144 px at density 3.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            // key is final so each click listener keeps its own label.
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                boolean done = DONE.equals(key);
                keyView.setTextColor(done ? Color.WHITE : Color.parseColor("#333333"));
                keyView.setBackgroundColor(done ? Color.parseColor("#FF6A00") : Color.WHITE);
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, taps are ignored.
                        if (onKeyListener != null) {
                            onKeyListener.onKey(key);
                        }
                    }
                });
                // Width 0 with weight 1 shares a row equally, so in a four-key row each key gets a
                // quarter of the width.
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                // The 1px margins let the grey background show as lines between keys.
                params.setMargins(1, 1, 1, 1);
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.onKeyListener = listener;
    }

    public interface OnKeyListener {
        void onKey(String key);
    }
}

/*
 * Builds its keys in the constructor from KEYS, one horizontal row per inner array, and forwards
 * each tap to the current receiver; it keeps no typed text itself.
 */
package com.belteno.android.app.mvp.password.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Digit keypad for PayPwdView: 1-9, 0 and delete. Keys go to the InputReceiver that
 * PayPwdView.setInputMethodView installs.
 */
public class PwdInputMethodView extends LinearLayout {
    private static final String DELETE = "删除";
    /**
     * Four rows of three; the empty string marks a blank slot next to 0 that gets the background
     * colour and no click listener.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    private InputReceiver inputReceiver;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        // 50 dp converted to pixels, for example 150 px at density 3.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#DDDDDD") : Color.WHITE);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps made before a receiver is installed are dropped.
                            if (inputReceiver == null) {
                                return;
                            }
                            // Compared against the DELETE constant, so the delete key's label and
                            // this check always use the same string.
                            if (DELETE.equals(key)) {
                                inputReceiver.delete();
                            } else {
                                inputReceiver.receive(key);
                            }
                        }
                    });
                }
                // Zero width with weight 1 gives the three keys in a row equal shares of its
                // width.
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                // The one-pixel margins let the grey background show between the white keys as
                // grid lines.
                params.setMargins(1, 1, 1, 1);
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Package-private and holds a single receiver; a later call replaces the earlier one.
     */
    void setInputReceiver(InputReceiver receiver) {
        this.inputReceiver = receiver;
    }

    interface InputReceiver {
        void receive(String digit);

        void delete();
    }
}

/*
 * Shifts the whole button drawing sideways so a left icon and its text sit together in the middle:
 * the constructor with attributes starts such content at the left edge, and onDraw then moves the
 * canvas right by half the spare width.
 */
package com.belteno.android.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * Button that centres its left icon together with its text instead of pinning the icon to the
 * left edge.
 */
public class IconButton extends Button {
    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getCompoundDrawables()[0] != null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Example: width 300, padding 20 on each side, icon 24, drawable padding 8 and text
            // 100 give content 132 and a shift of (300 − 40 − 132) / 2 = 64 px.
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            canvas.save();
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}

/*
 * Paints a 3 dp bar at the left edge after the text, as tall as the text size and centred
 * vertically. The constructor widens the left padding by three bar widths so the text starts clear
 * of the bar.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a short coloured vertical bar before its text.
 */
public class TextViewVerticalLine extends TextView {
    private final Paint paint = new Paint();
    private final int barWidth;

    public TextViewVerticalLine(Context context) {
        this(context, null);
    }

    public TextViewVerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = (int) (3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#333333"));
        setPadding(getPaddingLeft() + barWidth * 3, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Sets the bar colour from a colour string such as "#FF6A00".
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // colour then stays unchanged.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getTextSize();
        // Adding the scroll offsets keeps the bar fixed in the view when the text scrolls.
        float top = getScrollY() + (getHeight() - h) / 2;
        canvas.drawRect(getScrollX(), top, getScrollX() + barWidth, top + h, paint);
    }
}

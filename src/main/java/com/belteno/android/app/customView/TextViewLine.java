/*
 * Draws a divider about half a dp thick, never less than 1 px, across the bottom of the TextView
 * after its text.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a thin divider line along its bottom edge.
 */
public class TextViewLine extends TextView {
    private final Paint paint = new Paint();

    public TextViewLine(Context context) {
        this(context, null);
    }

    public TextViewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line sits half its width above the bottom edge so it is not cut off. The scroll
        // offsets are added because the canvas is shifted by the view's own scroll, which would
        // otherwise move the line with the text.
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(getScrollX(), getScrollY() + y, getScrollX() + getWidth(), getScrollY() + y, paint);
    }
}

/*
 * Strokes a rectangle inset by half its line width before TextView paints, so the text lies over
 * the frame and the frame colour is taken afresh at every draw.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView framed by a thin rectangle in its own text colour.
 */
public class BorderTextView extends TextView {
    private final Paint paint = new Paint();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // One dp in pixels, e.g. 3 on a screen of density 3.0.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Read at every draw, so the frame follows text colour state changes such as pressed or
        // disabled.
        paint.setColor(getCurrentTextColor());
        // A stroke is centred on its path, so this inset keeps the whole line inside the view;
        // with width 3, the rect runs from 1.5 to width minus 1.5.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        super.onDraw(canvas);
    }
}

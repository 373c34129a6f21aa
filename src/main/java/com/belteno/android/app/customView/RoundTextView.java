/*
 * Outlines the TextView with a pill-shaped border about 1 dp wide, recoloured to the current text
 * colour on every draw.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView framed by a rounded outline in its own text colour.
 */
public class RoundTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(getCurrentTextColor());
        // Insetting by half the stroke width keeps the whole stroke inside the view. A corner
        // radius of half the height makes each end a full semicircle.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, paint);
        // The border is drawn before the text, so the text lies on top of it.
        super.onDraw(canvas);
    }
}

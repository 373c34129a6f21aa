/*
 * Draws a gauge from creditValue, which only the animator in setCreditValueWithAnim changes. Each
 * animation step stores a new value and calls invalidate, and onDraw turns that value into a
 * filled arc length and a centred number. The track and value paints share stroke settings, so
 * both arcs line up exactly.
 */
package com.belteno.android.app.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Credit gauge: an arc from 0 to MAX_VALUE whose filled part and centre number run up to the value
 * given to setCreditValueWithAnim.
 */
public class DashboardView extends View {
    private static final int MAX_VALUE = 1000;
    /**
     * Canvas angles run clockwise from three o'clock, so starting at 150 and sweeping 240 ends at
     * 30 degrees, which leaves a 120-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int creditValue;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.parseColor("#55FFFFFF"));
        // Copies stroke style, cap and width from the track paint, and then only the colour is
        // changed.
        valuePaint.set(trackPaint);
        valuePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics()));
    }

    public void setCreditValueWithAnim(int value) {
        // Each call runs from 0 up to the value over 1500 ms, and a negative value becomes 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(0, value));
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                creditValue = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = trackPaint.getStrokeWidth();
        // Subtracting twice the stroke width keeps the stroke, which is centred on the arc path,
        // inside the view's square.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcRect.set(left, top, left + size, top + size);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // The arc stops at MAX_VALUE but the text still shows the full value: 600 fills 240 * 600
        // / 1000 = 144 degrees, and 1200 fills the whole 240.
        float sweep = SWEEP_ANGLE * Math.min(creditValue, MAX_VALUE) / MAX_VALUE;
        if (sweep > 0) {
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, valuePaint);
        }
        // Shifting the baseline by half of descent plus ascent centres the digits vertically on
        // the arc's centre.
        canvas.drawText(String.valueOf(creditValue), getWidth() / 2f, arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}

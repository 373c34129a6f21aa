/*
 * Draws a reached bar, the "n%" text and an unreached bar in one row. setProgress clamps the value
 * to 0..100 and redraws, and onMeasure sizes the height to fit the taller of the bar and the text.
 * onDraw lays the parts out left to right, with the text following the end of the reached part.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar out of 100 with the percentage written after the reached part.
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        reachedPaint.setColor(Color.parseColor("#FF6A00"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#FF6A00"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Out-of-range values are pinned: 150 becomes 100 and -3 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the larger of the bar thickness and the text height, plus vertical
        // padding, then fitted to the parent's limit by resolveSize.
        int height = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = barHeight * 2;
        float left = getPaddingLeft();
        // The bar length leaves room for the text and both gaps, so the label still fits at 100%.
        // For example, width 300, no padding, density 2 (gap 8) and text 20 wide give 300 - 20 -
        // 16 = 264.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - gap * 2;
        float cy = getHeight() / 2f;
        // At 50% the reached part ends at 132, the text starts at 140, and the unreached part runs
        // from 168 to 300.
        float reachedEnd = left + width * progress / 100f;
        // Nothing is drawn for the reached part at 0.
        if (progress > 0) {
            canvas.drawRect(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2, reachedPaint);
        }
        float textX = reachedEnd + gap;
        canvas.drawText(text, textX, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textX + textWidth + gap;
        float right = getWidth() - getPaddingRight();
        // The unreached part is skipped when the text already reaches the right edge, as it does
        // at 100%.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2, unreachedPaint);
        }
    }
}

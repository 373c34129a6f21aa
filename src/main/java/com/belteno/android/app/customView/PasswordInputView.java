/*
 * Draws a fixed six-cell box in onDraw and never calls super.onDraw, so the typed characters are
 * not drawn. Instead, one dot per character, up to six, is shown. The field takes numeric password
 * input with its cursor and background hidden.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-box password field: each typed digit shows as a dot in its own box.
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke, so the outer border, which is centred on the rectangle edge,
        // is not clipped.
        float half = borderPaint.getStrokeWidth() / 2;
        // A width of 302 with a 2 px stroke gives cells of 300 / 6 = 50.
        float cell = (getWidth() - half * 2) / LENGTH;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, borderPaint);
        // Five inner lines split the box into six cells.
        for (int i = 1; i < LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, getHeight() - half, borderPaint);
        }
        // Characters past the sixth draw no extra dot.
        int length = getText() == null ? 0 : Math.min(LENGTH, getText().length());
        // With 50-wide cells in a 60-high view, the dots have radius 50 / 8 = 6.25.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < length; i++) {
            // Each dot sits at the centre of its cell.
            canvas.drawCircle(half + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }
}

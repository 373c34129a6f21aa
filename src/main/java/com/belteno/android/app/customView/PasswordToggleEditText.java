/*
 * Reserves a strip at the right end by widening the right padding, draws the toggle label there in
 * onDraw and handles touches in that strip itself. Releasing a touch in the strip flips visible,
 * and applyInputType switches between hidden and visible password input.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Password field with a "显示/隐藏" mark at its right end that shows or hides the typed password.
 */
public class PasswordToggleEditText extends EditText {
    private static final String SHOW = "显示";
    private static final String HIDE = "隐藏";

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markWidth;
    private boolean visible;

    public PasswordToggleEditText(Context context) {
        this(context, null);
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.parseColor("#999999"));
        markPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        // The strip width is the label text width plus 12 dp.
        markWidth = (int) (markPaint.measureText(SHOW) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        // Adding to the existing right padding keeps typed text from running under the label.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + markWidth, getPaddingBottom());
        applyInputType();
    }

    private void applyInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Moves the cursor to the end of the text after the input type changes.
        setSelection(getText() == null ? 0 : getText().length());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adding the scroll offset keeps the label fixed while the text scrolls. The label is
        // centred in the strip using the width of the SHOW text.
        float x = getScrollX() + getWidth() - getPaddingRight() + (markWidth - markPaint.measureText(SHOW)) / 2;
        float y = getScrollY() + getHeight() / 2f - (markPaint.descent() + markPaint.ascent()) / 2;
        canvas.drawText(visible ? HIDE : SHOW, x, y, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch in the right padding, including padding set before the strip was added, is
        // taken here and never reaches EditText.
        if (event.getX() >= getWidth() - getPaddingRight()) {
            // Flips only on release, so one tap toggles once.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                visible = !visible;
                applyInputType();
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

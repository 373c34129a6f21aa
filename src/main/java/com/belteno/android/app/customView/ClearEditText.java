/*
 * Reserves markSize pixels of extra right padding and draws a gray X in that strip itself, centred
 * on the view's height. markShown decides visibility for both drawing and touch, true only while
 * the field is focused and not empty. Text and focus changes each call invalidate, so the mark
 * appears or vanishes at once, and a finger lifted inside the right padding clears the text and
 * consumes the event.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText that shows a clear mark at its right end while it has focus and text; touching the
 * mark empties the field.
 */
public class ClearEditText extends EditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16dp converted to pixels once at construction; it sets the size of the X and the extra
     * padding width.
     */
    private final int markSize;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        paint.setColor(Color.GRAY);
        // Line width is one eighth of the mark, e.g. 6 pixels for a 48 pixel mark on a density 3.0
        // screen.
        paint.setStrokeWidth(markSize / 8f);
        // Adds to padding from attributes; a later setPadding call replaces this extra space
        // unless it adds markSize again.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + markSize, getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraw after every edit, since filling or emptying the field changes whether the
                // mark is shown.
                invalidate();
            }
        });
    }

    private boolean markShown() {
        return isFocused() && !TextUtils.isEmpty(getText());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markShown()) {
            // Scroll offsets are added because the canvas is translated by them; with width 300
            // and right padding 58 (48 plus 10), cx is 242 plus 24, so 266 before scrolling.
            float cx = getScrollX() + getWidth() - getPaddingRight() + markSize / 2f;
            float cy = getScrollY() + getHeight() / 2f;
            // Each stroke spans 2r, two thirds of markSize, leaving a margin inside the mark's
            // square.
            float r = markSize / 3f;
            canvas.drawLine(cx - r, cy - r, cx + r, cy + r, paint);
            canvas.drawLine(cx - r, cy + r, cx + r, cy - r, paint);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Redraw so that losing focus hides the mark even though the text is unchanged.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so down and move events still reach EditText; the hit area is
        // the full right padding strip over the whole height, original padding included.
        if (event.getAction() == MotionEvent.ACTION_UP && markShown()
                && event.getX() >= getWidth() - getPaddingRight()) {
            // Returning true skips EditText's own handling of this up event.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

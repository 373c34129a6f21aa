/*
 * Draws 27 labels in equal-height rows down the view and maps a touch's Y position to a row. The
 * highlighted row in choose is shared by onDraw and onTouchEvent: a touch sets it and notifies the
 * listener only when the row changes, and lifting or cancelling clears it. The two-argument
 * constructor lets the view be inflated from XML.
 */
package com.belteno.android.app.pinyinsort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z (and "#") index; touching or dragging over it reports the letter under the finger.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no row is highlighted.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, so the labels follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height: 540 px over 27 letters is 20 px per row.
        float itemHeight = (float) getHeight() / LETTERS.length;
        // ascent is negative, so this moves the baseline down by half the glyph height, centring
        // each label in its row.
        float offset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6A00") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // With a height of 540 px, a touch at y = 105 gives 105 / 540 × 27 = 5.25, truncated to 5,
        // which is "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping keeps drags past the edges valid: y = -30 gives -1 and becomes 0 ("A"), and y
        // past the bottom becomes 26 ("#").
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Moving within the same row neither redraws nor repeats the callback.
        if (index != choose) {
            choose = index;
            invalidate();
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Returning true for every event keeps the move events of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}

/*
 * Keeps a list of index entries that always starts with "#" and draws them top to bottom in equal
 * slots sharing the view's inner height. setSorts rebuilds the list from city initials. Touch
 * handling maps the finger's y to a slot, highlights that slot and tells the listener whenever the
 * slot changes. Lifting or cancelling the touch clears the highlight.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of the cities' initials, headed by "#" for the top of the list. Touching or
 * dragging over it reports the index under the finger and its position.
 */
public class SideIndexBar extends View {
    private static final String TOP = "#";

    /**
     * Holds no duplicates and keeps first-seen order, so the letters follow the order of the
     * cities passed to setSorts.
     */
    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int touchedColor = Color.parseColor("#FF6A00");
    private int touchedIndex = -1;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        indexItems.add(TOP);
    }

    /**
     * Only the first character of each non-empty initial is used; initials "BJ", "BE" and "AH"
     * give #, B, A. A null list leaves only the top entry.
     */
    public void setSorts(List<CityVoList> sorts) {
        indexItems.clear();
        indexItems.add(TOP);
        if (sorts != null) {
            for (CityVoList city : sorts) {
                String initial = city.getInitial();
                if (TextUtils.isEmpty(initial)) {
                    continue;
                }
                String first = initial.substring(0, 1);
                if (!indexItems.contains(first)) {
                    indexItems.add(first);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    private float itemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        // Shifts the baseline so the glyph's vertical centre, not its baseline, falls on the
        // centre of the slot.
        float offset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == touchedIndex ? touchedColor : normalColor);
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 + offset;
            canvas.drawText(indexItems.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 27 entries over 540 px and no padding, each slot is 20 px, so y = 65 falls
                // in slot 3. Touches above or below the bar are clamped to the first or last
                // entry, so dragging past either end keeps reporting it.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                // Only a change of slot is reported, so moving within one letter sends no repeated
                // callbacks.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexItems.get(index), index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}

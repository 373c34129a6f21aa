package com.contrarywind.view;

/*
 * Stand-in for Android-PickerView's WheelView: a vertical wheel of text items; dragging turns it,
 * it settles on the nearest item and reports the selected index.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private OnItemSelectedListener listener;
    private int current;
    private float offset;
    private float lastY;
    private boolean cyclic;
    private String label = "";
    private boolean centerLabel = true;
    private float lineSpacing = 1.6f;
    private int textXOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        outPaint.setColor(Color.parseColor("#FFA8A8A8"));
        centerPaint.setColor(Color.parseColor("#FF2A2A2A"));
        dividerPaint.setColor(Color.parseColor("#FFD5D5D5"));
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            for (Object o : list) {
                items.add(String.valueOf(o));
            }
        }
        if (current >= items.size()) {
            current = Math.max(0, items.size() - 1);
        }
        offset = 0;
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItem(int index) {
        return items.get(index);
    }

    public void setCurrentItem(int index) {
        current = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacing = multiplier;
            requestLayout();
        }
    }

    public void setTextXOffset(int px) {
        textXOffset = px;
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * (1 + lineSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        if (hMode == MeasureSpec.EXACTLY) {
            h = MeasureSpec.getSize(heightMeasureSpec);
        } else if (hMode == MeasureSpec.AT_MOST) {
            h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    private int indexAt(int relative) {
        int n = items.size();
        int i = current + relative;
        if (cyclic && n > 0) {
            return ((i % n) + n) % n;
        }
        return i >= 0 && i < n ? i : -1;
    }

    /**
     * Rows are drawn flat and evenly spaced, without the curved, shrinking look the library's
     * wheel gives rows away from the centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f + textXOffset;
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, dividerPaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, dividerPaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int r = -half; r <= half; r++) {
            int i = indexAt(r);
            if (i < 0) {
                continue;
            }
            float y = cy + r * ih + offset;
            boolean center = Math.abs(y - cy) < ih / 2;
            Paint p = center ? centerPaint : outPaint;
            String text = items.get(i) + (centerLabel ? "" : label);
            canvas.drawText(text, cx, y - (p.descent() + p.ascent()) / 2, p);
        }
        if (centerLabel && label.length() > 0) {
            float w = centerPaint.measureText(items.isEmpty() ? "" : items.get(current));
            Paint.Align old = centerPaint.getTextAlign();
            centerPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, cx + w / 2 + 4, cy - (centerPaint.descent() + centerPaint.ascent()) / 2, centerPaint);
            centerPaint.setTextAlign(old);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float ih = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > ih / 2 && indexAt(-1) >= 0) {
                    current = indexAt(-1);
                    offset -= ih;
                }
                while (offset < -ih / 2 && indexAt(1) >= 0) {
                    current = indexAt(1);
                    offset += ih;
                }
                invalidate();
                return true;
            // On release the wheel jumps straight to the nearest item and reports it at once; the
            // library's wheel keeps scrolling after a fling and settles with an animation before
            // it reports.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(offset) < 2) {
                    int rel = Math.round((event.getY() - getHeight() / 2f) / ih);
                    if (indexAt(rel) >= 0) {
                        current = indexAt(rel);
                    }
                }
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

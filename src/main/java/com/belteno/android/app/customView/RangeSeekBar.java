/*
 * Draws a horizontal track with two round thumbs and keeps their values between 0 and 1000, with
 * the left value never above the right. trackLeft and trackRight leave room for a thumb and a
 * label on each side. Drawing and touch handling share the xOf and valueOf mapping between values
 * and positions. ACTION_DOWN picks the nearer thumb, each ACTION_MOVE moves it, and ACTION_UP or
 * ACTION_CANCEL ends the drag. The listener is told of each stage.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb seek bar over 0..1000. Dragging a thumb reports the range to the
 * OnRangeChangedListener as coming from the user; setValue reports it as not from the user. Each
 * thumb shows the description text set for it above it.
 */
public class RangeSeekBar extends View {
    private static final float MIN = 0;
    private static final float MAX = 1000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private float leftValue = MIN;
    private float rightValue = MAX;
    private String leftDescription = "";
    private String rightDescription = "";
    /**
     * Null while no drag is active. During a drag it is true for the left thumb and false for the
     * right, so a MOVE that arrives without a DOWN is ignored.
     */
    private Boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 11 * density;
        lineHeight = 3 * density;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        rangePaint.setColor(Color.parseColor("#FF6A00"));
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(density);
        thumbBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The arguments may come in either order and out of range: setValue(1200, 300) stores left 300
     * and right 1000. The listener is called even when neither value changed.
     */
    public void setValue(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public void setLeftProgressDescription(String description) {
        leftDescription = description == null ? "" : description;
        invalidate();
    }

    public void setRightProgressDescription(String description) {
        rightDescription = description == null ? "" : description;
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    private float trackLeft() {
        // Reserves the width of "0000" in the label paint at each end, leaving room for a label
        // centred on a thumb at the end of the track.
        return getPaddingLeft() + thumbRadius + textPaint.measureText("0000");
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius - textPaint.measureText("0000");
    }

    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - MIN) / (MAX - MIN);
    }

    /**
     * Inverse of xOf, clamped to 0..1000. With the track running from 100 to 600 px, x = 350 gives
     * 500. A zero or negative track width, as before layout, returns 0 instead of dividing by it.
     */
    private float valueOf(float x) {
        float width = trackRight() - trackLeft();
        return width <= 0 ? MIN : clamp(MIN + (x - trackLeft()) / width * (MAX - MIN));
    }

    private float textHeight() {
        return textPaint.descent() - textPaint.ascent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves one and a half text lines above the thumb's diameter, plus 2 px. The width simply
        // follows the parent's spec.
        int height = (int) (getPaddingTop() + getPaddingBottom() + textHeight() * 1.5f + thumbRadius * 2 + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius - 1;
        float leftX = xOf(leftValue);
        float rightX = xOf(rightValue);
        canvas.drawRect(trackLeft(), cy - lineHeight / 2, trackRight(), cy + lineHeight / 2, linePaint);
        canvas.drawRect(leftX, cy - lineHeight / 2, rightX, cy + lineHeight / 2, rangePaint);
        // Labels sit above the thumb, raised by the paint's descent plus a quarter of a text line
        // so their descenders clear the top of the thumb.
        float textY = cy - thumbRadius - textPaint.descent() - textHeight() / 4;
        canvas.drawText(leftDescription, leftX, textY, textPaint);
        canvas.drawText(rightDescription, rightX, textY, textPaint);
        // Thumbs are drawn last so they cover the ends of the track, and each border is stroked
        // over its white fill.
        for (float x : new float[]{leftX, rightX}) {
            canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius, thumbBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float leftDistance = Math.abs(x - xOf(leftValue));
                float rightDistance = Math.abs(x - xOf(rightValue));
                // Decides ties, such as two thumbs at the same spot. A touch left of the left
                // thumb takes the left thumb, and any other tied touch takes the right one, so
                // stacked thumbs can be pulled apart in either direction.
                draggingLeft = leftDistance < rightDistance || (leftDistance == rightDistance && x < xOf(leftValue));
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture once a thumb is
                    // grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // Moving at once makes a tap jump the nearer thumb to the finger.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null && listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                draggingLeft = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = valueOf(x);
        // Each thumb stops at the other one. Dragging the left thumb past the right leaves both at
        // the right thumb's value.
        if (draggingLeft) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }
}

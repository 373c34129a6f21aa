/*
 * Spreads timelineCount markers evenly down the view's height, each at the centre of its own equal
 * slot. A vertical line joins the first and last markers, and the first marker is drawn in a
 * different colour.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical timeline beside a list: one marker per entry joined by a line, the first (latest)
 * marker highlighted.
 */
public class TimeLineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int timelineCount;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
        markerPaint.setColor(Color.parseColor("#DDDDDD"));
        firstPaint.setColor(Color.parseColor("#FF6A00"));
    }

    public void setTimelineCount(int count) {
        timelineCount = Math.max(0, count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no entries nothing is drawn, which also keeps the slot size from dividing by zero.
        if (timelineCount == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        // 4 entries over 400 px give 100 px slots, with markers at 50, 150, 250 and 350.
        float step = (float) getHeight() / timelineCount;
        float firstY = step / 2;
        float lastY = firstY + step * (timelineCount - 1);
        // The line is drawn first so the markers cover its ends.
        canvas.drawLine(cx, firstY, cx, lastY, linePaint);
        for (int i = 0; i < timelineCount; i++) {
            canvas.drawCircle(cx, firstY + step * i, radius, i == 0 ? firstPaint : markerPaint);
        }
    }
}

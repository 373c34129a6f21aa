/*
 * Draws a line about half a dp thick, at least 1 px, across the bottom of the Toolbar after its
 * children. setRecourseColor replaces the line's colour from a colour string.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * Toolbar with a thin line along its bottom edge; setRecourseColor sets the line's colour.
 */
public class ToolbarLine extends Toolbar {
    private final Paint linePaint = new Paint();

    public ToolbarLine(Context context) {
        this(context, null);
    }

    public ToolbarLine(Context context, AttributeSet attrs) {
        // Passing the toolbar style attribute keeps the normal Toolbar styling when the view is
        // inflated from XML.
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public ToolbarLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density / 2));
        setWillNotDraw(false);
    }

    /**
     * Sets the bottom line's colour from a colour string; "#00000000" hides it.
     */
    public void setRecourseColor(String color) {
        linePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the line over any child that reaches the bottom edge.
        super.dispatchDraw(canvas);
        // Placing the line half its width above the bottom keeps the whole stroke inside the view.
        float y = getHeight() - linePaint.getStrokeWidth() / 2;
        canvas.drawLine(0, y, getWidth(), y, linePaint);
    }
}

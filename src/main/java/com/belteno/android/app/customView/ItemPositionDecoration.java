/*
 * Leaves a gap of the given pixel height under every row and paints it. getItemOffsets reserves
 * the space and onDraw fills it for each child on screen. Unlike DividerItemDecoration, the last
 * row gets the gap too.
 */
package com.belteno.android.app.customView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grey gap of the given height in pixels below every row of a list.
 */
public class ItemPositionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    /**
     * The height is in raw pixels, not dp.
     */
    public ItemPositionDecoration(int height) {
        this.height = height;
        paint.setColor(Color.parseColor("#F4F4F4"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawn from below the bottom margin, so the strip sits exactly in the reserved space.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}

/*
 * Reserves room for, and paints, solid divider lines around the items of a RecyclerView.
 * getItemOffsets leaves a dividerWidth gap right of each cell except the last in its row, and
 * below each cell. onDraw fills those gaps with the paint's colour, working from the laid-out
 * child bounds.
 */
package com.belteno.android.app.customView.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of the given width and colour between the cells of a grid: right of every cell but the
 * last in its row, and below every cell.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int dividerWidth;

    public GridDividerItemDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every item is last in its row and only
        // gets a bottom line.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // With 3 spans, position 5 gives (5 + 1) % 3 == 0 and is last in its row. A position of
        // -1, as returned for a view without an adapter position, also gives 0.
        boolean lastInRow = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastInRow ? 0 : dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs dividerWidth past the right edge so it meets the vertical line
            // and leaves no gap at the corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerWidth, child.getBottom() + dividerWidth, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
        }
    }
}

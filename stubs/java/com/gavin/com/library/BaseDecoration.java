/*
 * Stand-in for StickyDecoration's shared decoration logic: leaves a group-height gap above the
 * first row of each group (a divide-height gap above the others), lets the subclass draw each
 * group header in its gap, keeps the top group's header pinned until the next one pushes it up,
 * and reports taps on drawn headers to an OnGroupClickListener.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.gavin.com.library.listener.OnGroupClickListener;

abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    int groupHeight = -1;
    int divideHeight;
    int groupBackground = Color.parseColor("#EEEEEE");
    OnGroupClickListener onGroupClickListener;

    private final Paint dividePaint = new Paint();
    private final SparseIntArray headerBottoms = new SparseIntArray();
    private final SparseIntArray headerTops = new SparseIntArray();
    private RecyclerView attachedTo;

    BaseDecoration() {
        dividePaint.setColor(Color.parseColor("#CCCCCC"));
    }

    abstract String getGroupName(int position);

    abstract void drawGroup(Canvas canvas, RecyclerView parent, int position, int left, int top, int right, int bottom);

    int groupHeight(RecyclerView parent) {
        if (groupHeight < 0) {
            groupHeight = (int) (36 * parent.getResources().getDisplayMetrics().density);
        }
        return groupHeight;
    }

    private boolean startsGroup(int position) {
        String name = getGroupName(position);
        return name != null && (position == 0 || !TextUtils.equals(name, getGroupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = startsGroup(position) ? groupHeight(parent) : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        headerTops.clear();
        headerBottoms.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = groupHeight(parent);
        int pinnedPosition = -1;
        int pinnedTop = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pinnedPosition < 0) {
                if (getGroupName(position) == null) {
                    continue;
                }
                pinnedPosition = position;
                pinnedTop = Math.max(parent.getPaddingTop(), child.getTop() - height);
                continue;
            }
            if (startsGroup(position)) {
                int top = child.getTop() - height;
                drawHeader(canvas, parent, position, left, top, right, top + height);
                if (top < pinnedTop + height) {
                    pinnedTop = top - height;
                }
            } else if (divideHeight > 0) {
                canvas.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), dividePaint);
            }
        }
        if (pinnedPosition >= 0) {
            drawHeader(canvas, parent, pinnedPosition, left, pinnedTop, right, pinnedTop + height);
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int position, int left, int top, int right, int bottom) {
        drawGroup(canvas, parent, position, left, top, right, bottom);
        headerTops.put(position, top);
        headerBottoms.put(position, bottom);
    }

    private void attach(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return onHeaderTap((int) e.getY());
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    private boolean onHeaderTap(int y) {
        if (onGroupClickListener == null) {
            return false;
        }
        for (int i = 0; i < headerTops.size(); i++) {
            if (y >= headerTops.valueAt(i) && y < headerBottoms.valueAt(i)) {
                onGroupClickListener.onClick(headerTops.keyAt(i));
                return true;
            }
        }
        return false;
    }
}

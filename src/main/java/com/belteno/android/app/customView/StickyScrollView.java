/*
 * After each layout, finds the first descendant tagged "sticky" in the content. After the normal
 * drawing, whenever that view's own top has scrolled above the viewport, it is drawn again at the
 * current scroll offset, so the copy stays at the top while the original moves away.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that keeps a child tagged "sticky" pinned at its top once that child has scrolled
 * out of view.
 */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    private View stickyView;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyView = getChildCount() > 0 ? getChildAt(0).findViewWithTag(STICKY_TAG) : null;
    }

    /**
     * Sums getTop up the parent chain until reaching the ScrollView's direct child, which gives
     * the top in content coordinates. A view at 300 inside a container at 200 gives 500.
     */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != getChildAt(0)) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyView != null && stickyView.getParent() instanceof ViewGroup) {
            int top = topInContent(stickyView);
            if (getScrollY() > top) {
                canvas.save();
                // getScrollY is the content offset at the top of the viewport, so translating by
                // it pins the copy there.
                canvas.translate(stickyView.getLeft(), getScrollY());
                stickyView.draw(canvas);
                canvas.restore();
            }
        }
    }
}

/*
 * A GridLayoutManager whose vertical scrolling can be switched off and on at runtime through a
 * flag.
 */
package com.belteno.android.app.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class ScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Starts as true, so the grid scrolls normally until setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    /**
     * Vertical scrolling is allowed only when the flag is on and the superclass also allows it, so
     * a horizontal grid never scrolls vertically even with the flag true. Horizontal scrolling is
     * never blocked here.
     */
    @Override
    public boolean canScrollVertically() {
        //重写该方法，达到使Recycleview不能滑动的目的
        return isScrollEnabled && super.canScrollVertically();
    }
}

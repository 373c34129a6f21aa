/*
 * Stand-in for StickyDecoration's StickyDecoration: group headers that show the group name as
 * text on a plain background, pinned at the top while their group is in view.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends BaseDecoration {

    private final GroupListener groupListener;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
        textPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    String getGroupName(int position) {
        return groupListener.getGroupName(position);
    }

    @Override
    void drawGroup(Canvas canvas, RecyclerView parent, int position, int left, int top, int right, int bottom) {
        float density = parent.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(groupBackground);
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        textPaint.setTextSize(14 * density);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (top + bottom - metrics.ascent - metrics.descent) / 2;
        canvas.drawText(getGroupName(position), left + 10 * density, baseline, textPaint);
    }

    /**
     * Only init and build exist here, so header height, background, text colour and text size keep
     * their defaults; the library's Builder also has setters for these.
     */
    public static class Builder {

        private final StickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new StickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}

/*
 * Stand-in for StickyDecoration's PowerfulStickyDecoration: group headers drawn from the view
 * that PowerGroupListener.getGroupView() gives, on the group background, with taps on a header
 * reported to the OnGroupClickListener.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends BaseDecoration {

    private final PowerGroupListener groupListener;
    private final Paint backgroundPaint = new Paint();

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    @Override
    String getGroupName(int position) {
        return groupListener.getGroupName(position);
    }

    @Override
    void drawGroup(Canvas canvas, RecyclerView parent, int position, int left, int top, int right, int bottom) {
        backgroundPaint.setColor(groupBackground);
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        View view = groupListener.getGroupView(position);
        if (view == null) {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, right - left, bottom - top);
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    public static class Builder {

        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            decoration.divideHeight = divideHeight;
            return this;
        }

        public Builder setGroupBackground(@ColorInt int background) {
            decoration.groupBackground = background;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}

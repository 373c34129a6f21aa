package cn.bingoogolapple.badgeview;

/*
 * Stand-in for BGABadgeView's BGABadgeViewHelper: draws a red dot or a text badge on its view
 * at the chosen corner, with its colours and margins.
 */

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

public class BGABadgeViewHelper {

    public enum BadgeGravity {
        RightTop, RightCenter, RightBottom
    }

    private final View view;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private BadgeGravity gravity = BadgeGravity.RightCenter;
    private int horizontalMargin;
    private int verticalMargin;
    private boolean show;
    private String text;

    /**
     * The style comes only from these defaults and the setters, while the library's helper also
     * takes the view's attributes and reads its badge settings from them.
     */
    public BGABadgeViewHelper(View view) {
        this.view = view;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(10));
        horizontalMargin = dp(4);
        verticalMargin = dp(4);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, view.getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, view.getResources().getDisplayMetrics());
    }

    public void setBadgeGravity(BadgeGravity gravity) {
        if (gravity != null) {
            this.gravity = gravity;
            view.postInvalidate();
        }
    }

    public void setBadgeBgColorInt(int color) {
        bgPaint.setColor(color);
        view.postInvalidate();
    }

    public void setBadgeTextColorInt(int color) {
        textPaint.setColor(color);
        view.postInvalidate();
    }

    public void setBadgeHorizontalMarginDp(int dp) {
        horizontalMargin = dp(dp);
        view.postInvalidate();
    }

    public void showCirclePointBadge() {
        showTextBadge(null);
    }

    public void showTextBadge(String badgeText) {
        text = badgeText;
        show = true;
        view.postInvalidate();
    }

    public void hiddenBadge() {
        show = false;
        view.postInvalidate();
    }

    public void drawBadge(Canvas canvas) {
        if (!show) {
            return;
        }
        float h;
        float w;
        if (text == null || text.length() == 0) {
            h = dp(8);
            w = h;
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            h = fm.descent - fm.ascent + dp(4);
            w = Math.max(h, textPaint.measureText(text) + dp(8));
        }
        float right = view.getWidth() - horizontalMargin;
        float top;
        if (gravity == BadgeGravity.RightTop) {
            top = verticalMargin;
        } else if (gravity == BadgeGravity.RightBottom) {
            top = view.getHeight() - verticalMargin - h;
        } else {
            top = (view.getHeight() - h) / 2;
        }
        rect.set(right - w, top, right, top + h);
        canvas.save();
        canvas.translate(view.getScrollX(), view.getScrollY());
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        if (text != null && text.length() > 0) {
            canvas.drawText(text, rect.centerX(), rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        canvas.restore();
    }
}

package cn.bingoogolapple.badgeview;

/*
 * Stand-in for BGABadgeView's generated BGABadgeTextView: a TextView that can show a dot or text badge.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class BGABadgeTextView extends TextView {
    private final BGABadgeViewHelper badgeViewHelper;

    public BGABadgeTextView(Context context) {
        this(context, null);
    }

    /**
     * Badge XML attributes are ignored here: attrs reach only TextView, whereas the library's view
     * passes them to its helper.
     */
    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeViewHelper = new BGABadgeViewHelper(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }

    public void showCirclePointBadge() {
        badgeViewHelper.showCirclePointBadge();
    }

    public void showTextBadge(String badgeText) {
        badgeViewHelper.showTextBadge(badgeText);
    }

    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

    public BGABadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }
}

package zhy.com.highlight.shape;

/*
 * Stand-in for HighLight's CircleLightShape: a circle around the view.
 */

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CircleLightShape extends BaseLightShape {
    @Override
    public void draw(Canvas canvas, Paint clearPaint, RectF rect) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
    }
}

package zhy.com.highlight.shape;

/*
 * Stand-in for HighLight's RectLightShape: a rounded rectangle around the view.
 */

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape extends BaseLightShape {
    @Override
    public void draw(Canvas canvas, Paint clearPaint, RectF rect) {
        canvas.drawRoundRect(rect, 8, 8, clearPaint);
    }
}

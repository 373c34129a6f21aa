package zhy.com.highlight.shape;

/*
 * Stand-in for HighLight's light shape: clears its shape out of the dimmed overlay.
 */

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class BaseLightShape {
    public abstract void draw(Canvas canvas, Paint clearPaint, RectF rect);
}

package zhy.com.highlight.position;

/*
 * Stand-in for HighLight's position callback: places a tip view against the highlighted view's
 * rectangle (given in the overlay's coordinates, with the distances from its right and bottom
 * edges to the overlay's).
 */

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}

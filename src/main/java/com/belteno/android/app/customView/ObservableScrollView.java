/*
 * Overrides onTouchEvent for pull-to-zoom. A drag that starts at the top records its start Y,
 * scales the zoom view in proportion to the downward distance and swallows those moves. Lifting or
 * cancelling resets the state and animates the scale back to 1. Without a zoom view, every touch
 * goes straight to ScrollView, and scroll changes reach the listener as in
 * ObservableNestScrollView.
 */
package com.belteno.android.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll to its listener and, when pulled down at the top, enlarges
 * the zoom view given to it until the finger lifts.
 */
public class ObservableScrollView extends ScrollView {
    private static final float ZOOM_RATE = 0.5f;

    private OnObservableScrollViewListener listener;
    private View zoomView;
    private float startY;
    /**
     * Set on the first move at the top and cleared only on up or cancel; while it is set, startY
     * is not reset.
     */
    private boolean zooming;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!zooming) {
                        // If the view has scrolled away from the top, the move is handled as a
                        // normal scroll.
                        if (getScrollY() != 0) {
                            break;
                        }
                        zooming = true;
                        startY = ev.getY();
                    }
                    float distance = ev.getY() - startY;
                    // Pulling up past the start point, or a zoom view with no height yet, falls
                    // back to normal scrolling.
                    if (distance < 0 || zoomView.getHeight() == 0) {
                        break;
                    }
                    // Half the pulled distance relative to the view's height: pulling 200 px on a
                    // 400 px view gives 1 + 200 * 0.5 / 400 = 1.25.
                    float scale = 1 + distance * ZOOM_RATE / zoomView.getHeight();
                    zoomView.setPivotX(zoomView.getWidth() / 2f);
                    // A pivot at the top centre makes the view grow downward and out to both
                    // sides.
                    zoomView.setPivotY(0);
                    zoomView.setScaleX(scale);
                    zoomView.setScaleY(scale);
                    // Consumes the move, so the content does not scroll while zooming.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    zooming = false;
                    zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    // Falls through to ScrollView, so it also sees the release.
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}

/*
 * Receives drag deltas, fling start coordinates with x and y velocity, and a scale factor with its
 * focus point.
 */
package com.belteno.android.app.photoview.gestures;

public interface OnGestureListener {
    
    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
}

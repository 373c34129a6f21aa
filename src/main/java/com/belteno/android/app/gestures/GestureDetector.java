/*
 * Contract for a detector that consumes MotionEvents, reports whether scaling is under way, and
 * sends gestures to a listener set on it.
 */
package com.belteno.android.app.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    
    public boolean onTouchEvent(MotionEvent ev);

    public boolean isScaling();
    
    public void setOnGestureListener(OnGestureListener listener);
}

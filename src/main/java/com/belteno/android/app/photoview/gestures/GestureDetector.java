/*
 * Interface for a gesture detector fed MotionEvents; it reports active scaling and forwards
 * recognized gestures to its OnGestureListener.
 */
package com.belteno.android.app.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    
    public boolean onTouchEvent(MotionEvent ev);

    public boolean isScaling();
    
    public void setOnGestureListener(OnGestureListener listener);
}

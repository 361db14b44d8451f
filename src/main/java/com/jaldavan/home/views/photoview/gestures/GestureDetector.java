/*
 * Contract for a touch handler that reports gestures to one listener and tells whether a pinch is
 * active.
 */
package com.jaldavan.home.views.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);

    boolean isScaling();

}

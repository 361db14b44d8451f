/*
 * Callbacks for drag deltas, fling start point with velocity, and a scale factor around a focus
 * point.
 */
package com.jaldavan.home.views.photoview.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}

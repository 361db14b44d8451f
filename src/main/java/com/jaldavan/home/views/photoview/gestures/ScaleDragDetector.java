/*
 * Turns the raw touch events of one view into scale, drag and fling callbacks on a single
 * OnGestureListener. Each event goes first to the platform ScaleGestureDetector, then its
 * pointers' centre is tracked across down, move and up. lastX, lastY and dragging carry state
 * between events, and a VelocityTracker lives from the first touch-down until the final up or
 * cancel.
 */
package com.jaldavan.home.views.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Pinch scaling through ScaleGestureDetector, dragging of the pointers' centre once it has moved
 * past the touch slop, and a fling when a drag ends fast enough. Velocities are those of the
 * finger, in pixels per second.
 */
public class ScaleDragDetector implements GestureDetector {
    private final ScaleGestureDetector scaleDetector;
    /**
     * Both thresholds come from ViewConfiguration, already scaled for the screen's density.
     */
    private final float touchSlop;
    private final float minimumVelocity;
    private OnGestureListener listener;
    private VelocityTracker velocityTracker;
    private float lastX, lastY;
    private boolean dragging;

    public ScaleDragDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Keeps a non-finite factor from reaching the listener and its matrix.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                if (listener != null) {
                    listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees every event, even ones handled below, so a pinch and a drag of
        // the pointers' centre can run together.
        scaleDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // Centre of the pointers that stay down, so a finger lifting or landing does not jump.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skip) {
                x += ev.getX(i);
                y += ev.getY(i);
                count++;
            }
        }
        // count is at least 1: on ACTION_POINTER_UP a second pointer is still down.
        x /= count;
        y /= count;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // One tracker per gesture, released again on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                dragging = false;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Restarts from the new centre when a finger lands or lifts, so that shift is not
                // taken as a drag; with fingers at x 100 and 300, lifting the second moves the
                // reference from 200 to 100.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (!dragging) {
                    // Until dragging starts lastX and lastY stay at their last reset, so the slop
                    // is measured from there, and the first onDrag carries the whole distance
                    // moved, slop included.
                    dragging = Math.hypot(dx, dy) >= touchSlop;
                }
                if (dragging) {
                    if (listener != null) {
                        listener.onDrag(dx, dy);
                    }
                    lastX = x;
                    lastY = y;
                }
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // A unit of 1000 gives velocities in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
                    // Either axis alone reaching the minimum velocity starts a fling.
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity && listener != null) {
                        listener.onFling(lastX, lastY, vx, vy);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Also reached from ACTION_UP by falling through, so the tracker is released on
                // both endings.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
        return true;
    }
}

/*
 * Touch events reach onTouch, which hands each one to both a ScaleDragDetector, whose pinch, drag
 * and fling callbacks return to this class, and the platform tap detector. Every user change goes
 * into suppMatrix. checkAndDisplay then corrects it against the view's edges and shows baseMatrix
 * followed by suppMatrix. baseMatrix is recomputed at construction and when the view's size
 * changes, and each refit also drops the zoom. A fling animates through flingStep, which reposts
 * itself each frame while the OverScroller runs and is stopped by the next touch-down.
 */
package com.jaldavan.home.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.jaldavan.home.views.photoview.gestures.GestureDetector;
import com.jaldavan.home.views.photoview.gestures.OnGestureListener;
import com.jaldavan.home.views.photoview.gestures.ScaleDragDetector;
import com.jaldavan.home.views.photoview.log.LogManager;
import com.jaldavan.home.views.photoview.log.Logger;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Zoom, pan and tap handling for an ImageView. The image is fitted to the view; pinch or a
 * double tap zooms between 1x and 3x, a drag or fling pans within the image's edges, and a
 * confirmed single tap goes to the OnViewTapListener. A new attacher for the same view replaces
 * the previous one.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener, OnGestureListener {
    private static final String LOG_TAG = "PhotoViewAttacher";
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    /**
     * Weak keys let a view be collected even while registered; the map only serves to find the
     * earlier attacher for the same view.
     */
    private static final Map<ImageView, PhotoViewAttacher> ATTACHED = new WeakHashMap<>();

    private final ImageView imageView;
    private final GestureDetector scaleDragDetector;
    private final android.view.GestureDetector tapDetector;
    private final OverScroller scroller;
    /**
     * baseMatrix fits the drawable to the view, suppMatrix holds the user's zoom and pan, and
     * drawMatrix is scratch space for their product.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Buffer reused by getScale so reading the matrix allocates nothing.
     */
    private final float[] values = new float[9];
    private OnViewTapListener viewTapListener;
    /**
     * Last scroller position applied, so each frame moves the image only by the change since then.
     */
    private int flingX, flingY;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                // Scroller positions grow as the image moves left: going from 200 to 250
                // translates by 200 - 250 = -50 pixels.
                suppMatrix.postTranslate(flingX - scroller.getCurrX(), flingY - scroller.getCurrY());
                flingX = scroller.getCurrX();
                flingY = scroller.getCurrY();
                checkAndDisplay();
                // Keeps reposting until computeScrollOffset returns false, which also happens
                // right after forceFinished.
                imageView.postOnAnimation(this);
            }
        }
    };

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        PhotoViewAttacher previous = ATTACHED.put(imageView, this);
        if (previous != null) {
            // The old attacher stops refitting on resize and its fling loop ends; its touch
            // listener is replaced below because a view holds only one.
            imageView.removeOnLayoutChangeListener(previous);
            previous.scroller.forceFinished(true);
        }
        scroller = new OverScroller(imageView.getContext());
        scaleDragDetector = new ScaleDragDetector(imageView.getContext());
        scaleDragDetector.setOnGestureListener(this);
        tapDetector = new android.view.GestureDetector(imageView.getContext(),
                new android.view.GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (viewTapListener != null) {
                            viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float scale = getScale();
                        // At scale 1.5 the target is 3 and the factor 2, around the tap point; at
                        // 3 the factor is 1/3, back to the fitted size.
                        float target = scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                        suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                        checkAndDisplay();
                        return true;
                    }
                });
        // setImageMatrix only takes effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // Returns early if the view has no size yet; onLayoutChange refits once it gets one.
        updateBaseMatrix();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling, so the finger catches the moving image.
            scroller.forceFinished(true);
        }
        scaleDragDetector.onTouchEvent(ev);
        tapDetector.onTouchEvent(ev);
        // Consumes every event so the rest of the gesture keeps coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only on a size change, because refitting also resets the zoom; a move without a
        // resize keeps the current zoom and pan.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplay();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        log("fling " + velocityX + "," + velocityY);
        // Scroller positions count how far the image's left and top edges sit before the view's
        // origin. Example: a 1500-pixel-wide image at left -200 in a 1000-pixel view starts at 200
        // and may travel 0 to 500.
        flingX = Math.round(-rect.left);
        flingY = Math.round(-rect.top);
        int maxX = Math.max(0, Math.round(rect.width() - viewWidth()));
        int maxY = Math.max(0, Math.round(rect.height() - viewHeight()));
        // Velocities are negated because a finger moving right lowers the scroll position.
        scroller.fling(flingX, flingY, Math.round(-velocityX), Math.round(-velocityY), 0, maxX, 0, maxY);
        imageView.postOnAnimation(flingStep);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Limits the factor so the result stays between 1 and 3: at 2.5, a factor of 1.5 becomes 3
        // / 2.5 = 1.2, which lands exactly on 3.
        float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, scaleFactor));
        log("scale " + scale + " x " + factor);
        suppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplay();
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only suppMatrix is read, so 1 means the fitted size whatever the base fit is.
        return values[Matrix.MSCALE_X];
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /**
     * Fits the drawable to the view, centred, and drops any zoom.
     */
    private void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        // Drawables without an intrinsic size report -1, so there is nothing to fit.
        if (drawable == null || viewWidth() <= 0 || viewHeight() <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth(), viewHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        checkAndDisplay();
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Returns the shared displayRect, which the next call overwrites.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the image centred on an axis where it is smaller than the view, and without a gap at
     * the edges where it is larger, then shows it.
     */
    private void checkAndDisplay() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        // Both axes are corrected in one translate after the user's change, so the shown matrix
        // never leaves a gap the corrections would remove.
        suppMatrix.postTranslate(offset(rect.left, rect.right, viewWidth()), offset(rect.top, rect.bottom, viewHeight()));
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int size) {
        // Example: a 600-pixel image from 100 to 700 in a 1000-pixel view shifts by (1000 - 600) /
        // 2 - 100 = 100, to 200 to 800.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // A larger image whose start edge has moved in, say to 50, shifts back by -50.
        if (start > 0) {
            return -start;
        }
        // With start -300, end 900 and size 1000 the shift is 100, so the far edge meets the
        // view's edge.
        return end < size ? size - end : 0;
    }

    private static void log(String msg) {
        Logger logger = LogManager.getLogger();
        // Logging stays off until a logger is registered with LogManager.
        if (logger != null) {
            logger.d(LOG_TAG, msg);
        }
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}

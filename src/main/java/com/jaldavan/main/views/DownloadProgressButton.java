/*
 * Custom button view that paints a rounded pill background in a colour picked from its state, then
 * lets the TextView draw its text on top. setState and setProgress store their values and
 * invalidate, and onDraw reads both. In the downloading state the pill is drawn twice: once in the
 * track colour, then in the normal colour clipped to the progress width.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Rounded app button that draws its own background. State 1 is downloading and fills the
 * background up to the progress (0-100); 4 is "register" and 5 is "launch"; any other state is
 * the plain button. The text is set by the caller.
 */
public class DownloadProgressButton extends AppCompatTextView {
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_REGISTER = 4;
    private static final int STATE_OPEN = 5;

    private static final int COLOR_NORMAL = 0xFF3F7CFF;
    private static final int COLOR_TRACK = 0xFF6B7A99;
    private static final int COLOR_REGISTER = 0xFFF07800;
    private static final int COLOR_OPEN = 0xFF1E9E5A;

    /**
     * Reused by every onDraw, so drawing allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Defaults to 0, which draws as the plain button.
     */
    private int state;
    private float progress;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's usual TextView styling for views inflated from
        // XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setProgress(float progress) {
        // Clamped to 0..100: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Shows the text followed by the whole percent, e.g. "45%".
     */
    public void setProgressText(String text, float progress) {
        setProgress(progress);
        // Uses the clamped value truncated toward zero, so 99.9 shows 99% and 150 shows 100%.
        setText(text + (int) this.progress + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends full semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        if (state == STATE_DOWNLOADING) {
            paint.setColor(COLOR_TRACK);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.save();
            // Width 300 at progress 40 clips at x = 120. The fill keeps the rounded left end and
            // stops at a straight edge, and restore drops the clip before the text is drawn.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            paint.setColor(COLOR_NORMAL);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        } else {
            paint.setColor(state == STATE_REGISTER ? COLOR_REGISTER : state == STATE_OPEN ? COLOR_OPEN : COLOR_NORMAL);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Called last so the text lands on top of the background.
        super.onDraw(canvas);
    }
}

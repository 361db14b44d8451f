/*
 * A ScrollView that reports every vertical scroll offset to one listener. It tells a second
 * listener when the content is scrolled exactly to its bottom. onScrollChanged drives both: it
 * forwards the new top offset, recomputes isScrolledToBottom, and calls
 * notifyScrollChangedListeners only when that flag becomes true. Either listener may be left null,
 * in which case its report is skipped.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives t, the new vertical offset, on every scroll change, including
        // changes at the top and the bottom.
        if(listener != null){
            listener.onScroll(t);
        }

        if (getScrollY() == 0) {
            isScrolledToBottom = false;
        } else if (getScrollY() + getHeight() - getPaddingTop()-getPaddingBottom() == getChildAt(0).getHeight()) {
            isScrolledToBottom = true;
            notifyScrollChangedListeners();
        } else {
            isScrolledToBottom = false;
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * Recomputed on every scroll change and read only by notifyScrollChangedListeners.
     */
    private boolean isScrolledToBottom = false;
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    private OnScrollToBottomListener onScrollToBottomListener = null;

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottomListener = listener;
    }

    /**
     * Called only right after the flag is set true, so the bottom listener always receives true.
     */
    private void notifyScrollChangedListeners() {
        if (isScrolledToBottom) {
            if (onScrollToBottomListener != null) {
                onScrollToBottomListener.onScrollBottomListener(isScrolledToBottom);
            }
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isScrollToBottom);
    }

}

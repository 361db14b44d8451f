/*
 * A ScrollView that forwards every scroll change, with old and new x and y, to a single optional
 * listener. It passes itself along so one listener can tell several views apart. Setting a
 * listener replaces the previous one, and null stops the reports.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private OnScrollChangeListener scrollChangeListener = null;
    public ObservableScrollView(Context context) {
        super(context);
    }
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(OnScrollChangeListener  scrollChangeListener)
    {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base ScrollView handling runs first, and the listener is notified only after that.
        super.onScrollChanged(x, y, oldx, oldy);
        if(scrollChangeListener!=null) {
            scrollChangeListener.onScrollChanged(this,x,y,oldx,oldy);
        }
    }

    public interface OnScrollChangeListener
    {
        void onScrollChanged(ObservableScrollView scrollView,int x, int y, int oldx, int oldy);
    }
}

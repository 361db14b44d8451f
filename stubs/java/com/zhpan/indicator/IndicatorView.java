// Stand-in for the zhpan indicator library (used by BannerViewPager 2.7): draws one mark per page and highlights the
// current one. Styles: 0 circle, 2 dash, 4 round rect; slide modes: 0 normal (jumps), 2 smooth (follows the scroll).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

/**
 * The measured width is pageSize marks plus the gaps between them. Circles use sliderHeight for
 * both the mark and the gap, while other styles use sliderWidth and half of it as the gap. For
 * example, 3 dashes of width 16 measure 3×16 + 2×8 = 64 px. Nothing is drawn for one page or
 * fewer. Smooth mode follows the scroll offset except from the last mark, and dash corners are
 * square.
 */
public class IndicatorView extends View implements IIndicator {
    public static final int STYLE_CIRCLE = 0, STYLE_DASH = 2, STYLE_ROUND_RECT = 4;
    public static final int MODE_NORMAL = 0, MODE_SMOOTH = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize, current, style, slideMode;
    private float offset;
    private int normalColor = Color.parseColor("#8C6C6D72"), checkedColor = Color.parseColor("#8C18171C");
    private int sliderWidth, sliderHeight;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sliderWidth = sliderHeight = (int) (8 * getResources().getDisplayMetrics().density);
    }

    private float gap() {
        return style == STYLE_CIRCLE ? sliderHeight : sliderWidth / 2f;
    }

    private float itemWidth() {
        return style == STYLE_CIRCLE ? sliderHeight : sliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = pageSize > 0 ? (int) (pageSize * itemWidth() + (pageSize - 1) * gap()) : 0;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        float w = itemWidth(), step = w + gap();
        float left = (getWidth() - (pageSize * step - gap())) / 2f, top = (getHeight() - sliderHeight) / 2f;
        float radius = style == STYLE_DASH ? 0 : sliderHeight / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) {
            rect.set(left + i * step, top, left + i * step + w, top + sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        float at = current + (slideMode == MODE_SMOOTH && current < pageSize - 1 ? offset : 0);
        paint.setColor(checkedColor);
        rect.set(left + at * step, top, left + at * step + w, top + sliderHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) current = 0;
    }

    @Override
    public void setIndicatorStyle(int style) {
        this.style = style;
    }

    @Override
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    @Override
    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    @Override
    public void setSliderWidth(int width) {
        sliderWidth = width;
    }

    @Override
    public void setSliderHeight(int height) {
        sliderHeight = height;
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode == MODE_SMOOTH) {
            current = position;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (slideMode != MODE_SMOOTH) {
            current = position;
            offset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

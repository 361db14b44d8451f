// Stand-in for the zhpan BannerViewPager 2.7 library: a FrameLayout around an androidx ViewPager whose pages are
// inflated from the holders' layouts; it loops, turns pages every interval (paused while touched), drives a page
// indicator (its own, or the one set by setIndicatorView) and reports taps with the real data position.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * create() copies the style, mode, colors (only once set) and positive slider sizes into the
 * current indicator, so those setters and setIndicatorView must come before it; later changes take
 * effect on the next create(). With two or more items the adapter reports size×1000 pages and
 * starts at size×500. For example, 3 items give 3000 pages starting at 1500, which is 0 modulo 3,
 * so swiping loops both ways. Every adapter position is reduced modulo the size for the indicator,
 * getCurrentItem and clicks. The turn runnable moves one page and reschedules itself each
 * interval, but only while attached with more than one item; a touch down stops it and an up or
 * cancel restarts it.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private static final int LOOP_TIMES = 1000;
    private final ViewPager viewPager;
    private final IndicatorView ownIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private IIndicator indicator;
    private OnPageClickListener onPageClickListener;
    private int interval = 3000, indicatorStyle, slideMode, normalColor, checkedColor, sliderWidth, sliderHeight;
    private boolean colorsSet, running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ownIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(ownIndicator, lp);
        indicator = ownIndicator;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!data.isEmpty()) indicator.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (!data.isEmpty()) indicator.onPageSelected(position % data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Visibility of the banner's own indicator. */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        ownIndicator.setVisibility(visibility);
        return this;
    }

    /** Uses an indicator placed elsewhere in the layout instead of the banner's own. */
    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicatorView) {
        if (indicatorView != null) {
            indicator = indicatorView;
            ownIndicator.setVisibility(GONE);
        }
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        slideMode = mode;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        colorsSet = true;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int width) {
        sliderWidth = width;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        sliderHeight = height;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    public void create(List<T> list) {
        stopLoop();
        data.clear();
        if (list != null) data.addAll(list);
        indicator.setIndicatorStyle(indicatorStyle);
        indicator.setSlideMode(slideMode);
        if (colorsSet) indicator.setSliderColor(normalColor, checkedColor);
        if (sliderWidth > 0) indicator.setSliderWidth(sliderWidth);
        if (sliderHeight > 0) indicator.setSliderHeight(sliderHeight);
        indicator.setPageSize(data.size());
        indicator.notifyDataChanged();
        viewPager.setAdapter(new Adapter());
        viewPager.setCurrentItem(data.size() > 1 ? data.size() * (LOOP_TIMES / 2) : 0, false);
        if (!data.isEmpty()) indicator.onPageSelected(0);
        startLoop();
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return data.isEmpty() ? 0 : viewPager.getCurrentItem() % data.size();
    }

    public void startLoop() {
        if (!running && data.size() > 1 && isAttachedToWindow()) {
            running = true;
            handler.postDelayed(turn, interval);
        }
    }

    public void stopLoop() {
        running = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopLoop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size() > 1 ? data.size() * LOOP_TIMES : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % data.size();
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, data.get(real), real, data.size());
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(real);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}

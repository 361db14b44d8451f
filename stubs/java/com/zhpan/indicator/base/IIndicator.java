// Stand-in for the zhpan indicator library (used by BannerViewPager 2.7): a page indicator that follows the banner's
// real (unlooped) page changes.
package com.zhpan.indicator.base;

import androidx.viewpager.widget.ViewPager;

public interface IIndicator extends ViewPager.OnPageChangeListener {
    void setPageSize(int pageSize);

    void setIndicatorStyle(int style);

    void setSlideMode(int slideMode);

    void setSliderColor(int normalColor, int checkedColor);

    void setSliderWidth(int width);

    void setSliderHeight(int height);

    void notifyDataChanged();
}

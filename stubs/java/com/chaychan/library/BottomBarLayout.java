// Stand-in for the chaychan BottomBarLayout library: a horizontal LinearLayout of BottomBarItem children that selects
// the tapped item, follows and drives a ViewPager, reports each selection (also a reselect) and shows unread badges.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private OnItemSelectedListener listener;
    private int current;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private List<BottomBarItem> items() {
        List<BottomBarItem> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) list.add((BottomBarItem) child);
        }
        return list;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarItem) {
            child.setOnClickListener(v -> onPageSelected(items().indexOf(child)));
            ((BottomBarItem) child).setStatus(items().indexOf(child) == current);
        }
    }

    /**
     * The chaychan layout throws when the pager's page count differs from the number of items;
     * this stub does not check, and a tap on an item past the last page selects that item without
     * turning the pager.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        if (pager == null) return;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        List<BottomBarItem> items = items();
        for (int i = 0; i < items.size(); i++) items.get(i).setStatus(i == current);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setUnread(int position, int num) {
        List<BottomBarItem> items = items();
        if (position >= 0 && position < items.size()) items.get(position).setUnreadNum(num);
    }

    @Override
    public void onPageSelected(int position) {
        List<BottomBarItem> items = items();
        if (position < 0 || position >= items.size()) return;
        if (viewPager != null && viewPager.getCurrentItem() != position && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, false); // the pager calls back here with the new page
            return;
        }
        int previous = current;
        current = position;
        for (int i = 0; i < items.size(); i++) items.get(i).setStatus(i == position);
        if (listener != null) listener.onItemSelected(items.get(position), previous, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentItem() {
        return current;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}

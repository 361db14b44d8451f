/*
 * Horizontal tab strip bound to a ViewPager. setupWithViewPager builds one TabView per page from
 * the adapter, wraps each in a Tab holding its page index and installs a page-change listener. A
 * tap on another tab goes through the pager: setCurrentItem leads to onPageSelected, and selectTab
 * restyles the tabs, centres the chosen one, notifies listeners and requests a redraw.
 * dispatchDraw then paints the underline beneath the selected tab.
 */
package com.jaldavan.main.views.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable tab strip for a ViewPager. Child 0 is the LinearLayout of tab views; each tab view
 * holds its title in the field mTextView. The selected tab is bold, coloured and underlined.
 */
public class XTabLayout extends HorizontalScrollView {
    private static final int COLOR_NORMAL = 0xFF8A8F99;
    private static final int COLOR_SELECTED = 0xFF3F7CFF;

    /**
     * The scroll view's single child, since HorizontalScrollView allows only one.
     */
    private final LinearLayout tabStrip;
    /**
     * Index i holds the tab for page i.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    /**
     * Kept so a later setupWithViewPager can detach its listener from this pager.
     */
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Null until a valid selection has been made since the last setup.
     */
    private Tab selectedTab;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(COLOR_SELECTED);
        // 2dp converted to pixels and truncated: at density 2.75 that is 5.5, stored as 5.
        indicatorHeight = dp(2);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page title of the pager's current adapter, selects the pager's current
     * page and then follows page changes. A tap on a tab shows its page.
     */
    public void setupWithViewPager(ViewPager pager) {
        // Detaching first stops the previous pager from moving this strip after the switch.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        tabs.clear();
        selectedTab = null;
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives no tabs, and selectTab then returns at once. Tabs
        // reflect the adapter only at this moment, so a change in page count needs another call.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i, new TabView(getContext(), adapter.getPageTitle(i)));
            // Each lambda captures its own tab, so a click needs no lookup by view.
            tab.view.setOnClickListener(v -> onTabClick(tab));
            tabs.add(tab);
            tabStrip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Fires onTabSelected on the listeners already added; a listener added later misses this
        // first selection.
        selectTab(pager.getCurrentItem());
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Duplicates are dropped by equals, so a listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void onTabClick(Tab tab) {
        if (tab == selectedTab) {
            // Iterating over a copy lets a listener add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
        } else {
            // Does not select directly; the pager's onPageSelected calls selectTab.
            viewPager.setCurrentItem(tab.position);
        }
    }

    private void selectTab(int position) {
        // Out-of-range positions and the current tab are ignored, so callbacks do not repeat for
        // the same page.
        if (position < 0 || position >= tabs.size() || tabs.get(position) == selectedTab) {
            return;
        }
        Tab old = selectedTab;
        selectedTab = tabs.get(position);
        if (old != null) {
            old.view.setChecked(false);
        }
        selectedTab.view.setChecked(true);
        View view = selectedTab.view;
        // Centres the tab: a viewport 400 wide and a tab at left 500 that is 100 wide give 500 -
        // (400 - 100) / 2 = 350. Before layout every size is 0, so the target is 0.
        smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
        invalidate();
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            // Each listener hears that the old tab was unselected before it hears of the new
            // selection; on the first selection there is no old tab.
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(selectedTab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the underline is drawn over them.
        super.dispatchDraw(canvas);
        if (selectedTab != null) {
            View view = selectedTab.view;
            // Tab bounds are relative to tabStrip, so tabStrip's left edge is added. The
            // horizontal padding is left out so the underline spans only the text area, 12dp in
            // from each side.
            int left = tabStrip.getLeft() + view.getLeft() + view.getPaddingLeft();
            int right = tabStrip.getLeft() + view.getRight() - view.getPaddingRight();
            // A band indicatorHeight tall along the bottom edge.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The position is fixed when the tab is created and equals the pager's page index.
     */
    public static class Tab {
        private final int position;
        private final TabView view;

        Tab(int position, TabView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * On a change, onTabUnselected for the old tab comes before onTabSelected for the new one;
     * onTabReselected comes only from a tap on the tab already selected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    static class TabView extends FrameLayout {
        private final TextView mTextView;

        TabView(Context context, CharSequence title) {
            super(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
            mTextView = new TextView(context);
            mTextView.setText(title);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTextView.setSingleLine();
            addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Starts in the unselected style.
            setChecked(false);
        }

        void setChecked(boolean checked) {
            mTextView.setTextColor(checked ? COLOR_SELECTED : COLOR_NORMAL);
            mTextView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // FrameLayout passes the selected state on to mTextView, so state-based drawables on
            // either view follow it.
            setSelected(checked);
        }
    }
}

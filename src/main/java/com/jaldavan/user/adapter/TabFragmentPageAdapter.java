/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists: titles fixed at
 * construction, fragments appended through setData. Titles are read by position from the list
 * given to the three-argument constructor, so their order must match the order in which fragments
 * are added.
 */
package com.jaldavan.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> tables;

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> tabList) {
        super(fm, behavior);
        this.tables = tabList;
    }

    /**
     * Appends rather than replaces: two calls with two fragments each give a count of 4. The list
     * is created on first use, then notifyDataSetChanged makes the pager reread getCount.
     */
    public void setData(List<Fragment> data) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Before setData, or after an empty list, there is no fragment to return; getCount reports
        // 0 in the same case.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes tables directly, so tables needs an entry for every fragment position.
        return tables.get(position);
    }
}

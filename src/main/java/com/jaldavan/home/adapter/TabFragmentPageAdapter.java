/*
 * Serves a ViewPager with fragments handed in through setData and takes its page titles from a
 * caller-supplied list. Until setData is called, getCount returns 0, so the pager requests no
 * pages.
 */
package com.jaldavan.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> tables ;

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * The list is kept by reference, not copied, so later caller changes show up in titles. Title
     * i labels fragment i.
     */
    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> tables) {
        super(fm, behavior);
        this.tables = tables;
    }

    /**
     * Appends rather than replaces, so a second call adds pages after the existing ones. It then
     * notifies the pager.
     */
    public void setData(List<Fragment> fragments) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs the constructor that takes titles, with at least as many entries as there are
        // fragments.
        return tables.get(position);
    }
}

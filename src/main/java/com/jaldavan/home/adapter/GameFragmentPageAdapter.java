/*
 * Serves a ViewPager with fragments handed in through setData and labels pages from a fixed
 * two-entry title array indexed by position. Until setData is called, getCount returns 0, so the
 * pager requests no pages.
 */
package com.jaldavan.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] tables = {"个人赛","战队赛"};

    public GameFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Appends rather than replaces, so calling it twice with two fragments gives four pages. It
     * then notifies the pager to rebuild.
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
        // A null or empty list yields null, though getCount is then 0, so the pager does not ask.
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
        return tables[position];
    }
}

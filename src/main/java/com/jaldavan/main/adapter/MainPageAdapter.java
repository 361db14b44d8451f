/*
 * Supplies a FragmentPagerAdapter with pages from a list that setData fills, while getItem and
 * getCount read that list. Each setData call appends and then tells the pager to refresh.
 */
package com.jaldavan.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<Fragment> fragments) {
        if(this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        // This appends rather than replaces, so calling setData twice with the same two fragments
        // yields a count of four.
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if(fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }
}

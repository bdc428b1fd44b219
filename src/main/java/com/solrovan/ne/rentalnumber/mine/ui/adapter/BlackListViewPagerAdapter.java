/*
 * Serves a fixed list of fragments to a ViewPager by index, with the page count equal to the list
 * size.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BlackListViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the caller's list itself, so it must not shrink while the pager is showing.
     */
    private List<Fragment> fragments;

    public BlackListViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}

/*
 * Pages are the given fragments in list order, and a null list gives zero pages.
 * FragmentPagerAdapter keeps the fragments it creates in the manager, so getItem is asked once per
 * position.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * 装载 Fragment 的 ViewPager 适配器
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final ViewPager viewPager;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        super(fragmentManager);
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; a position outside the list throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}

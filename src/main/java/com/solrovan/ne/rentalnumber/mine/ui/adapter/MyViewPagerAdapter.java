/*
 * Pages a ViewPager through a fixed list of pre-built Views. instantiateItem attaches the View at
 * a position to the container and returns that same View as the page key, which is why
 * isViewFromObject can compare by identity. destroyItem detaches the View again but leaves it in
 * pages, so it can be reattached when that page is shown again.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter{

    Context   context;
    List<View> pages;

    public MyViewPagerAdapter(){ }

    public MyViewPagerAdapter(Context context, List<View> pages)
    {
        this.context = context;
        this.pages   = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView (pages.get(position) );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view =  pages.get(position);
        container.addView (view);
        return view;
    }
}

/*
 * Pages through a caller-built list of WebViews in a ViewPager, where each page is the WebView
 * itself and serves as its own page key.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

public class PopWebviewAdapter extends PagerAdapter {

    private List<WebView> pages;

    public PopWebviewAdapter(List<WebView> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the list keeps the WebView, so instantiateItem can add the same
        // instance again later.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position),0);
        // Returning the WebView as the key is what makes the identity check in isViewFromObject
        // match.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

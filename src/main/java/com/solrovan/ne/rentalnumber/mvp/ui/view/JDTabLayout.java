/*
 * Builds one TextView tab per title, all of equal width, and paints a short bar centred under a
 * tab after the children are drawn. currentTab decides which tab gets the selected colour and bold
 * type. scrollPosition and scrollOffset decide where the bar is drawn, so during a page drag it
 * slides between two tab centres apart from the selection. Titles and the current tab are only
 * stored until build() creates the tabs; after that setCurrentTab repaints at once.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.TabSelectListener;

/**
 * A row of equal-width tab titles with a short bar under the selected one. Titles, the first tab
 * and the listener are set first, then build() makes the tabs. A tap selects a tab and tells the
 * listener; the pager callbacks move the bar along with a ViewPager.
 */
public class JDTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF30D2BE;
    private static final int NORMAL_COLOR = 0xFF666666;

    /**
     * Never null: setTitles swaps a null array for an empty one.
     */
    private String[] titles = new String[0];
    private int currentTab;
    private TabSelectListener tabSelectListener;
    // Where the bar sits while a page is dragged: tab position plus a fraction towards the next.
    private int scrollPosition;
    /**
     * Fraction of the way to the next tab, as passed to onPageScrolled.
     */
    private float scrollOffset;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed in px at construction: 20 dp wide and 3 dp high.
     */
    private final int indicatorWidth;
    private final int indicatorHeight;

    public JDTabLayout(Context context) {
        this(context, null);
    }

    public JDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips its own drawing by default; turning that off lets dispatchDraw
        // paint the bar.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorWidth = (int) (20 * density);
        indicatorHeight = (int) (3 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public JDTabLayout setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        return this;
    }

    public JDTabLayout setTabTitles(String[] titles) {
        return setTitles(titles);
    }

    /**
     * Also snaps the bar to the tab. Before build() there are no tabs, so the value is only stored
     * and build() range-checks it.
     */
    public JDTabLayout setCurrentTab(int position) {
        this.currentTab = position;
        this.scrollPosition = position;
        this.scrollOffset = 0;
        if (getChildCount() > 0) {
            updateTabColors();
            invalidate();
        }
        return this;
    }

    public JDTabLayout setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
        return this;
    }

    /**
     * Makes one tab per title and marks the current tab.
     */
    public JDTabLayout build() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // Width 0 with weight 1 gives every tab the same width whatever its text.
            addView(createTab(titles[i], i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // A current tab set out of range, for example before the titles were known, falls back to
        // the first tab.
        if (currentTab < 0 || currentTab >= titles.length) {
            currentTab = 0;
        }
        scrollPosition = currentTab;
        scrollOffset = 0;
        updateTabColors();
        invalidate();
        return this;
    }

    public JDTabLayout apply() {
        return build();
    }

    public JDTabLayout create() {
        return build();
    }

    private TextView createTab(String title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, padding, 0, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap selects the tab first, then tells the listener if one is set.
                setCurrentTab(position);
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(position);
                }
            }
        });
        return tab;
    }

    private void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because every child is a TextView made by createTab.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Only the bar follows the drag; tab colours stay as they are until onPageSelected.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    /**
     * Marks the page's tab as selected; the listener is not called, as the pager already moved.
     */
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    /**
     * When the pager settles, the bar snaps back under the selected tab in case the last scroll
     * report left it part way.
     */
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollPosition = currentTab;
            scrollOffset = 0;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the bar on top of the tab views.
        super.dispatchDraw(canvas);
        // A position outside the tabs, such as before build(), draws no bar.
        if (getChildCount() == 0 || scrollPosition < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // The centre moves linearly between two tab centres; centres at 60 and 180 with offset
        // 0.25 give 60 + 120 * 0.25 = 90.
        if (scrollOffset > 0 && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * scrollOffset;
        }
        // The bar rests on the bottom padding line and rises indicatorHeight above it.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}

/*
 * A ViewPager whose touch paging can be switched off. While scrollEnabled is false, both touch
 * hooks return false without calling the base class, so swipes are neither intercepted nor
 * handled, and child views still get the touches.
 */
package com.solrovan.ne.rentalnumber.issue.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以进行滑动
     */
    private boolean scrollEnabled = true;
        // true:可以滑动
        // false:不可以滑动

    public void setScanScroll(boolean isScroll) {
        // Takes effect from the next touch event. Programmatic setCurrentItem calls are not
        // affected, because only the touch hooks read the flag.
        scrollEnabled = isScroll;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

}

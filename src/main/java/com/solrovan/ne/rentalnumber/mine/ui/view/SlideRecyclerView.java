package com.solrovan.ne.rentalnumber.mine.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left under a sideways drag to show a menu. The menu is the last
 * child of the row's root view, placed to the right of the row's content; a row slides by the
 * menu's width. On release a row more than half open opens fully, otherwise it closes. Only one
 * row is open at a time, and sliding can be turned off.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Scroller scroller;
    // The row under the finger, the row left open, and the row the scroller is moving.
    private View touchItem;
    private View openItem;
    private View settlingItem;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;
    private boolean slideEnabled = true;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Closes the open row at once, so that it can be removed or bound again closed.
     */
    public void closeMenu() {
        if (openItem != null) {
            scroller.forceFinished(true);
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    /**
     * Whether rows may slide open; turning it off closes the open row.
     */
    public void setScanScroll(boolean enabled) {
        this.slideEnabled = enabled;
        if (!enabled) {
            closeMenu();
        }
    }

    private static int menuWidthOf(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup row = (ViewGroup) item;
            return row.getChildAt(row.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                touchItem = findChildViewUnder(x, y);
                if (touchItem != null && touchItem == settlingItem) {
                    // The finger takes over a row that is still settling.
                    scroller.forceFinished(true);
                }
                if (openItem != null && openItem != touchItem) {
                    // A touch anywhere else closes the open row.
                    closeMenu();
                }
                menuWidth = menuWidthOf(touchItem);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSlide(e)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            // Rows that take no touches send the drag here without passing through
            // onInterceptTouchEvent.
            if (e.getActionMasked() != MotionEvent.ACTION_MOVE || !startsSlide(e)) {
                return super.onTouchEvent(e);
            }
            // The list itself stops following this gesture.
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int scrollX = touchItem.getScrollX() + (int) (lastX - e.getX());
                touchItem.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int current = touchItem.getScrollX();
                int target = current > menuWidth / 2 ? menuWidth : 0;
                settlingItem = touchItem;
                scroller.startScroll(current, 0, target - current, 0);
                openItem = target > 0 ? touchItem : null;
                sliding = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Whether this move turns the touch into a slide of the touched row: sideways more than the
     * touch slop and more than up or down.
     */
    private boolean startsSlide(MotionEvent e) {
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        lastX = e.getX();
        sliding = slideEnabled && touchItem != null && menuWidth > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
        return sliding;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (settlingItem != null && scroller.computeScrollOffset()) {
            settlingItem.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}

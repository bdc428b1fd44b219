/*
 * Lays out each adapter row as a child view, side by side from the left padding, and shifts them
 * all by scrollOffset to scroll. A new adapter or a data change sets dataChanged and asks for
 * layout. The next onMeasure then rebuilds the children through fillChildren and measures them at
 * their natural widths to get contentWidth, and onLayout places them shifted by the offset. Drags
 * and setSelection both go through scrollRow, which clamps the offset to what contentWidth allows.
 * Child index equals adapter position, which tap handling relies on.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that shows its adapter's rows side by side in one line and scrolls sideways with a drag.
 * A tap on a row goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set when the adapter or its data changes and cleared by fillChildren, so the children are
     * rebuilt once per change, on the next measure.
     */
    private boolean dataChanged;
    // How far the row of items is scrolled to the left, in px.
    private int scrollOffset;
    /**
     * Sum of the children's measured widths from the last onMeasure, without padding; scrollRow
     * and onLayout bound scrollOffset with it.
     */
    private int contentWidth;
    private final GestureDetector gestureDetector;

    /**
     * Registered on the current adapter; a change and an invalidation both only flag a rebuild,
     * which happens in onMeasure.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Once the drag is more sideways than vertical, the parent is told not to
                // intercept, so a vertically scrolling parent does not take over the swipe.
                if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive when the finger moves left, which raises the offset and
                // brings later items into view.
                scrollRow((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit at their scrolled positions, so the tap's coordinates are tested
                // against each child's bounds directly, and the index found is the adapter
                // position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so its later changes no longer reach this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts scrolled to its first item.
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at the position starts at the left edge, as far as the row allows.
     */
    @Override
    public void setSelection(int position) {
        // Positions without a child are ignored. A child's left minus the left padding is its
        // distance from the start of the visible area, so scrolling by that much brings it there,
        // as far as scrollRow's clamp allows.
        if (position >= 0 && position < getChildCount()) {
            scrollRow(getChildAt(position).getLeft() - getPaddingLeft());
        }
    }

    private void scrollRow(int dx) {
        // Example: contentWidth 900 and width 400 with 20 px padding on each side give 900 - 360 =
        // 540, so offsets stay within 0..540; content that fits gives 0.
        int maxOffset = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        int newOffset = Math.max(0, Math.min(maxOffset, scrollOffset + dx));
        // Layout is only requested when the clamped offset actually moves, so drags past either
        // end do nothing.
        if (newOffset != scrollOffset) {
            scrollOffset = newOffset;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Makes one child view per adapter row, reusing the views already there.
     */
    private void fillChildren() {
        int count = adapter == null ? 0 : adapter.getCount();
        // The current children are kept by index before removal, so getView can reuse the view at
        // the same position as its convertView.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            // Positions beyond the old child count get null and are inflated anew; old views past
            // the new count are dropped.
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // addViewInLayout adds the child without requesting another layout while one is in
            // progress.
            addViewInLayout(child, -1, params, true);
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Children may be as tall as the height left after padding, or any height when the parent
        // sets no limit; width is never limited, so the row can be wider than the view.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - verticalPadding), MeasureSpec.AT_MOST);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxChildHeight = 0;
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            totalWidth += child.getMeasuredWidth();
        }
        contentWidth = totalWidth;
        // resolveSize caps the wanted full content width at the parent's limit; the part that does
        // not fit is what scrolling shows.
        setMeasuredDimension(
                resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxChildHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Clamping again here covers a new size, or fewer items shrinking the content after the
        // offset was set.
        int maxOffset = Math.max(0, contentWidth - (right - left - getPaddingLeft() - getPaddingRight()));
        scrollOffset = Math.min(scrollOffset, maxOffset);
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the detector does not use fall back to the default handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

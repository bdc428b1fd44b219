/*
 * Draws a divider drawable after each laid-out child of a RecyclerView and reserves matching space
 * under, or to the right of, every item. The drawable comes from the theme's listDivider attribute
 * unless setDivider replaces it. One orientation value picks both the drawing routine used by
 * onDraw and the inset set by getItemOffsets. The showLastDivider flag only shortens the drawing
 * loop by one child, so the offset is still reserved for every item.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0; //横向

    public static final int VERTICAL = 1;  //纵向

    /**
     * Holds a single entry, so index 0 in the constructors reads listDivider from the theme.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    private int orientation;  //分割线的方向

    //recyclerview是否显示最后一个item的分割线

    private boolean showLastDivider = true;

    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray is recycled as soon as the drawable has been read, so it must not be used
        // after that point.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Goes through setOrientation, so constructing with any value other than 0 or 1 throws
        // IllegalArgumentException.
        setOrientation(orientation); //设置分割线方向
    }

    /**
     * Same setup as the two-argument constructor, but also takes whether the last child gets a
     * divider.
     */
    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation); //设置分割线方向
        this.showLastDivider = showLastDivider;
    }
    /**
     * 设置方向
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
    /**
     * recyclerview自己会调用
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // setOrientation allows only two values, so the else branch always means HORIZONTAL.
        if(orientation == VERTICAL){
            //绘制纵向分割线
            drawVertical(c, parent);
        }else{
            //绘制横向分割线
            drawHorizontal(c, parent);
        }
    }
    /**
     * 设置分割线drawable
     */
    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    /**
     * 画纵向的分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width minus its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // With showLastDivider false, the last attached child view is skipped: 5 children draw 4
        // dividers. With 0 children the count is -1 and the loop does not run.
        final int childCount = showLastDivider ? parent.getChildCount() : parent.getChildCount()-1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with bottom 200, bottomMargin 8 and a divider of intrinsic height 2
            // gives bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            // One drawable is shared by every child, so its bounds are reset before each draw.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
    /**
     * 画横向的分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        // Trims the last child the same way as drawVertical.
        final int childCount = showLastDivider ? parent.getChildCount() : parent.getChildCount()-1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts right of the child's right margin and is as wide as the
            // drawable's intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
    /**
     * 设置上下左右的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The inset is applied to every item position, so the space stays reserved even when
        // showLastDivider hides the last line.
        if(orientation == VERTICAL){
            //设置纵向的偏移量
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }else{
            //设置横向的偏移量
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}

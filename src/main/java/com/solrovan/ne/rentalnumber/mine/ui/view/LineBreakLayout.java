/*
 * Arranges child views in rows that wrap when the next child would pass the available width, and
 * can fill itself with bordered text labels. onMeasure and onLayout walk the children in the same
 * order with the same wrap test and skip GONE children, so the measured size matches the positions
 * laid out. Both read the two spacing fields set in the constructor. setLabels only adds or
 * removes views; the framework's measure and layout passes then place them.
 */
package com.solrovan.ne.rentalnumber.mine.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit.
 * setLabels fills it with small bordered text labels.
 */
public class LineBreakLayout extends ViewGroup {

    /**
     * Gap in pixels between neighbours on one line, 6dp from the constructor.
     */
    private int horizontalSpace;
    /**
     * Gap in pixels between the bottom of one line and the top of the next.
     */
    private int verticalSpace;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpace = dp(6);
        verticalSpace = dp(6);
    }

    /**
     * Adds one label per text. With reset true the labels already shown are removed first, as a
     * recycled row needs; with false the texts are added after them.
     */
    public void setLabels(List<String> labels, boolean reset) {
        if (reset) {
            removeAllViews();
        }
        // With reset true, a null list still clears the existing labels before returning.
        if (labels == null) {
            return;
        }
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(0xFF999999);
            label.setSingleLine(true);
            label.setPadding(dp(5), dp(1), dp(5), dp(1));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(2));
            // Half a dp, but at least one pixel. At density 1.0, dp(1) / 2 is 0, so max keeps a
            // 1-pixel stroke; at density 3.0 it gives 1.
            border.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
            label.setBackground(border);
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every child stays on the first line. Otherwise a line may use the
        // given width less the left and right padding.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The lineWidth > 0 test puts a first child that is wider than the limit on a line of
            // its own, so no empty line is started before it. Example: limit 100, gap 6, widths 50
            // and 40 give 50 + 6 + 40 = 96, which fits; a third child of 10 would make 112, so it
            // starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalSpace + childWidth > maxLineWidth) {
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight + verticalSpace;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpace : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line never meets the wrap test, so it is added here. With no visible child both
        // sizes stay 0 and only padding is measured.
        contentWidth = Math.max(contentWidth, lineWidth);
        contentHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rightmost x a child may reach, in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Matches the onMeasure test: x is the left padding plus the line width plus one gap,
            // so x + childWidth > maxRight is the same as lineWidth + gap + childWidth > width
            // less padding.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpace;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. For example, 6dp at density 2.75 is
     * 16.5 + 0.5, which gives 17.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Creates one TextView label per text and lays the labels out like words in lines. Each label goes
 * to the right of the last with wordMargin between; one that would pass the right edge starts a
 * new row, lineMargin below the tallest label of the row above. onMeasure and onLayout apply the
 * same wrapping rule, so the measured size matches the positions given. A tap calls the listener
 * set most recently, with the label, its text and its index.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list of texts as small bordered labels, laid out left to right and wrapping onto new
 * rows, and reports a tap on a label with its text and position.
 */
public class LabelsView extends ViewGroup {

    private int wordMargin;
    private int lineMargin;
    /**
     * Read at tap time, so a listener set after the labels still gets their taps.
     */
    private b onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordMargin = dp(6);
        lineMargin = dp(6);
    }

    /**
     * Replaces the labels shown with one label per text, in list order. A null list clears them.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        // The index passed on to the listener is the position in this list, which also equals the
        // child index.
        for (int i = 0; i < labels.size(); i++) {
            addView(createLabel(labels.get(i), i));
        }
    }

    public void setOnLabelClickListener(b listener) {
        this.onLabelClickListener = listener;
    }

    private TextView createLabel(final String text, final int position) {
        final TextView label = new TextView(getContext());
        label.setText(text);
        label.setTag(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(0xFF999999);
        label.setSingleLine(true);
        label.setPadding(dp(5), dp(1), dp(5), dp(1));
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(2));
        // Half a dp, but at least 1 px; at density 1.5, dp(1) is 2, giving 1 px.
        border.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
        label.setBackground(border);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.a(label, text, position);
                }
            }
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every label stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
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
            // A label wraps only if its row already holds one, so a label wider than the row gets
            // a row of its own and no empty row is made. Example: limit 100, row at 70, margin 6
            // and label 30 give 106, so it wraps.
            if (lineWidth > 0 && lineWidth + wordMargin + childWidth > maxLineWidth) {
                // Starts a new row.
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight + lineMargin;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? wordMargin : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is counted after the loop, since the loop closes a row only when a new one
        // starts.
        contentWidth = Math.max(contentWidth, lineWidth);
        contentHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge inside the padding, in this view's own coordinates.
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
            // Same wrap test as onMeasure. x already includes the margin after the previous label,
            // so x + childWidth matches the measured row width plus margin.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + wordMargin;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told when a label is tapped: the label view, its data (the label text) and its position.
     */
    public interface b {
        void a(TextView label, Object data, int position);
    }
}

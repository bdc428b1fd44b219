/*
 * Caps a RecyclerView's height at a maxHeight read from layout attributes. Only the constructors
 * that take attributes load it; with the plain constructor it stays 0 and no cap applies.
 */
package com.solrovan.ne.rentalnumber.han.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.solrovan.ne.rentalnumber.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.MaxHeightRecyclerView);
        // Index 0 of the styleable is read as a layout dimension, falling back to 0; negative
        // results such as match_parent or wrap_content fail the check in onMeasure and leave the
        // height uncapped.
        maxHeight=typedArray.getLayoutDimension(0,maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int newHeight = heightSpec;
        if (maxHeight > 0) {
            // The parent's height spec is replaced, not combined: the list may grow to maxHeight
            // even when the parent offered less, and never beyond it when offered more.
            newHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, newHeight);
    }

}

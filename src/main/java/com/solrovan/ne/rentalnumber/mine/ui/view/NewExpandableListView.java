package com.solrovan.ne.rentalnumber.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures all its groups and children, so a list row can hold it at full
 * height instead of it scrolling by itself.
 */
public class NewExpandableListView extends ExpandableListView {

    public NewExpandableListView(Context context) {
        super(context);
    }

    public NewExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, so every row is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

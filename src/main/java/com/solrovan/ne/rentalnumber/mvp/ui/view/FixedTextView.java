package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView whose text size stays fixed when the user changes the system font size: a size given
 * in sp is drawn as the same number of dp.
 */
public class FixedTextView extends TextView {

    public FixedTextView(Context context) {
        super(context);
        removeFontScale();
    }

    public FixedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isTextSizeInSp(attrs, android.R.attr.textViewStyle)) {
            removeFontScale();
        }
    }

    public FixedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isTextSizeInSp(attrs, defStyleAttr)) {
            removeFontScale();
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit == TypedValue.COMPLEX_UNIT_SP ? TypedValue.COMPLEX_UNIT_DIP : unit, size);
    }

    private boolean isTextSizeInSp(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize}, defStyleAttr, 0);
        TypedValue value = a.peekValue(0);
        boolean sp = value == null || value.type != TypedValue.TYPE_DIMENSION
                || ((value.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_SP;
        a.recycle();
        return sp;
    }

    private void removeFontScale() {
        // The size from the layout already carries the font scale; dividing it out leaves dp.
        float fontScale = getResources().getConfiguration().fontScale;
        if (fontScale > 0 && fontScale != 1f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() / fontScale);
        }
    }
}

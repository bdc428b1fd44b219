package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned by a number of degrees about its centre and shifted by an offset, as for a
 * slanted corner tag.
 */
public class RotateTextView extends TextView {

    private int degrees;
    // Offset in dp.
    private float offsetX;
    private float offsetY;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Degrees to turn the text, clockwise; negative turns it counter-clockwise.
     */
    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    /**
     * Shift of the turned text in dp, to the right and down.
     */
    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int saved = canvas.save();
        canvas.translate(offsetX * density, offsetY * density);
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}

package com.solrovan.ne.rentalnumber.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its picture to a shape chosen by type: a circle, a rectangle with round
 * corners of the round radius, or an oval filling the view.
 */
public class ImageViewRoundOval extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    public static final int TYPE_OVAL = 2;

    private int type = TYPE_CIRCLE;
    // Corner radius in dp for TYPE_ROUND.
    private int roundRadius = 10;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public ImageViewRoundOval(Context context) {
        super(context);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    /**
     * Corner radius in dp, used by TYPE_ROUND. A radius above half the side makes round ends.
     */
    public void setRoundRadius(int roundRadius) {
        if (this.roundRadius != roundRadius) {
            this.roundRadius = roundRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        clipPath.reset();
        bounds.set(0, 0, width, height);
        if (type == TYPE_ROUND) {
            float radius = Math.min(roundRadius * getResources().getDisplayMetrics().density,
                    Math.min(width, height) / 2f);
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else if (type == TYPE_OVAL) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}

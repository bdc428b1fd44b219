/*
 * Draws a fixed row of stars, each filled in proportion to the part of the rating that falls on
 * it. setRating stores a clamped value and asks for a redraw. For each star, onDraw builds its
 * outline into the shared starPath, paints it in the empty colour, then paints it again in the
 * filled colour through a clip cut to the filled fraction. The measured size comes from the star
 * size and gap, computed once from the screen density, plus padding.
 */
package com.solrovan.ne.rentalnumber.mine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars filled up to the rating; a fractional rating fills part of a star.
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Side of each star's square in pixels: 16dp, truncated.
     */
    private final int starSize;
    private final int starSpace;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (16 * density);
        starSpace = (int) (4 * density);
    }

    /**
     * Rating from 0 to 5; values outside are limited to that range.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: 5 * 32 + 4 * 8 = 192 pixels, plus padding.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // Fraction of star i that is covered. A rating of 3.5 gives 0.5 for i = 3; for i = 4
            // it gives 0, so only the empty star is drawn.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // Saving and restoring the canvas limits the clip to this one star.
                int saved = canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restoreToCount(saved);
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top), its first point straight up.
     */
    private void buildStar(float left, float top) {
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // The inner radius, at 0.4 of the outer one, sets how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int p = 0; p < 10; p++) {
            // Ten vertices at 36-degree steps, alternating outer and inner radius. The start at
            // -90 degrees points up because screen y grows downward.
            double angle = Math.toRadians(-90 + p * 36);
            float radius = p % 2 == 0 ? outer : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}

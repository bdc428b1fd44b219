package com.solrovan.ne.rentalnumber.zuhaomodule.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of index letters, A to Z then "#". Touching or sliding along it reports the letter
 * under the finger and shows it large in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF30D2BE;
    private static final int TOUCH_BACKGROUND = 0x1A000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Index into LETTERS of the highlighted letter, or -1.
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener letterListener;
    private OnTouchingChangedListener touchListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter while the finger is down; hidden otherwise.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.letterListener = listener;
    }

    public void setOnTouchingChangedListener(OnTouchingChangedListener listener) {
        this.touchListener = listener;
    }

    /**
     * Highlights the letter at this index of the column; an index outside it is ignored.
     */
    public void selectPosition(int position) {
        if (position >= 0 && position < LETTERS.length && position != choose) {
            choose = position;
            invalidate();
        }
    }

    public void highlightPosition(int position) {
        selectPosition(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = height / (float) LETTERS.length;
        paint.setTextSize(Math.min(cellHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setFakeBoldText(i == choose);
            // Baseline placed so the letter sits in the middle of its cell.
            float y = getPaddingTop() + cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(TOUCH_BACKGROUND);
                if (touchListener != null) {
                    touchListener.onTouchStart();
                }
                // A new touch always reports its letter, even the one already highlighted.
                choose = -1;
                touchLetter(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    touchListener.onTouchMove();
                }
                touchLetter(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0);
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                if (touchListener != null) {
                    touchListener.onTouchEnd();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void touchLetter(int index) {
        if (index == choose || index < 0 || index >= LETTERS.length) {
            return;
        }
        choose = index;
        if (letterListener != null) {
            letterListener.onTouchingLetterChanged(LETTERS[index]);
        }
        if (textDialog != null) {
            textDialog.setText(LETTERS[index]);
            textDialog.setVisibility(View.VISIBLE);
        }
        invalidate();
    }

    /**
     * Told the letter under the finger each time it changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Told when a touch on the bar starts, moves and ends.
     */
    public interface OnTouchingChangedListener {
        void onTouchStart();

        void onTouchMove();

        void onTouchEnd();
    }
}

/*
 * Draws an entry field as a row of four boxes, puts a dot in each typed position, and reports the
 * entry once it reaches four digits. The constructor hides the normal background and cursor,
 * limits input to four numeric characters, and sets up the paints that onDraw uses. onMeasure and
 * onDraw share the gap size from gap(). Each text change causes a redraw and a length check, and
 * each selection change moves the caret back to the end.
 */
package com.solrovan.ne.rentalnumber.mine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A digit password field drawn as four boxes, each showing a dot once its digit is typed. When the
 * fourth digit is typed the InputListener gets the whole entry.
 */
public class PasswordInputView extends EditText {

    /**
     * Number of boxes, the cap of the length filter, and the length at which the listener is told.
     */
    private static final int PASSWORD_LENGTH = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every box in onDraw, so drawing allocates no rectangle.
     */
    private final RectF box = new RectF();
    /**
     * Null until setInputListener is called; while it is null, a complete entry is not reported.
     */
    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        // Stroke one dp wide. onDraw insets each box by half of it, so the whole stroke lies
        // inside the box.
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter keeps the text at four characters or fewer, so the text can equal
        // PASSWORD_LENGTH but never go past it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent is kept as measured.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Square boxes: the height is one box wide, at most 50dp.
            int space = gap();
            // Example: width 300px at density 2 gives a gap of 24, so (300 - 72) / 4 = 57. That is
            // under the 100px cap, so the height is 57.
            int boxSize = (getMeasuredWidth() - space * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH;
            boxSize = Math.min(boxSize, (int) (50 * getResources().getDisplayMetrics().density));
            setMeasuredDimension(getMeasuredWidth(), resolveSize(boxSize, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int space = gap();
        // Box size fits both the width and the height. The left offset centres the row
        // horizontally, and top centres each box vertically.
        float boxSize = Math.min((getWidth() - space * (PASSWORD_LENGTH - 1)) / (float) PASSWORD_LENGTH, getHeight());
        float left = (getWidth() - boxSize * PASSWORD_LENGTH - space * (PASSWORD_LENGTH - 1)) / 2f;
        float top = (getHeight() - boxSize) / 2f;
        // Half the stroke width. It keeps the stroke inside each box, and the corner radius of 4 *
        // inset equals twice the stroke width.
        float inset = boxPaint.getStrokeWidth() / 2f;
        // The number of dots equals the number of characters typed.
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float x = left + i * (boxSize + space);
            box.set(x + inset, top + inset, x + boxSize - inset, top + boxSize - inset);
            canvas.drawRoundRect(box, 4 * inset, 4 * inset, boxPaint);
            if (i < typed) {
                canvas.drawCircle(box.centerX(), box.centerY(), boxSize / 8f, dotPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves exactly four characters, including a paste that fills
        // all four. Deleting a digit and typing it again fires a second time.
        if (text != null && text.length() == PASSWORD_LENGTH && inputListener != null) {
            inputListener.onInputComplete(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only typed or deleted at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    /**
     * 12dp in pixels, truncated rather than rounded.
     */
    private int gap() {
        return (int) (12 * getResources().getDisplayMetrics().density);
    }

    /**
     * Told with the whole entry once all four digits are typed.
     */
    public interface InputListener {
        void onInputComplete(String input);
    }
}

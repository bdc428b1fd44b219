// Stand-in for WheelView (com.zyyoona7:wheelview, not served by any registry): a vertical wheel
// that draws a few items around the selected one, with the selected item in the middle between
// two divider lines; dragging it moves the selection and tells the listener. Items are shown by
// their toString(), Integers through the number format when one is set.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws five rows around the selected item and moves the selection one row for each item height
 * dragged, reporting the item when the finger lifts.
 */
public class WheelView<T> extends View {

    /**
     * Fixed at five rows in this stub; the library lets the visible count be set.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    private float lineSpacing;
    private float textBoundaryMargin;
    private float dividerHeight;
    private int normalItemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private boolean showDivider;
    private boolean autoFitTextSize;
    private boolean drawSelectedRect;
    private boolean curved;
    private float refractRatio = 1f;
    private String integerFormat;

    private float lastY;
    private float dragOffset;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = toPx(TypedValue.COMPLEX_UNIT_SP, 15);
        lineSpacing = toPx(TypedValue.COMPLEX_UNIT_DIP, 2);
        dividerHeight = toPx(TypedValue.COMPLEX_UNIT_DIP, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return textSize + lineSpacing;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public T getSelectedItemData() {
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size() && position != selectedPosition) {
            selectedPosition = position;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? toPx(TypedValue.COMPLEX_UNIT_SP, textSize) : textSize;
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, lineSpacing) : lineSpacing;
        requestLayout();
        invalidate();
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        this.textBoundaryMargin = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, margin) : margin;
        invalidate();
    }

    public void setDividerHeight(float height, boolean isDp) {
        this.dividerHeight = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, height) : height;
        invalidate();
    }

    public void setAutoFitTextSize(boolean autoFitTextSize) {
        this.autoFitTextSize = autoFitTextSize;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        this.normalItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedItemTextColor = color;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setDrawSelectedRect(boolean drawSelectedRect) {
        this.drawSelectedRect = drawSelectedRect;
        invalidate();
    }

    /** A curved wheel draws the items away from the middle smaller, by the refract ratio. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setRefractRatio(float refractRatio) {
        this.refractRatio = refractRatio;
        invalidate();
    }

    /** A format such as "%d年" for Integer items. */
    public void setIntegerNeedFormat(String format) {
        this.integerFormat = format;
        invalidate();
    }

    private String textOf(T item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer && integerFormat != null) {
            return String.format(integerFormat, item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (T item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(textOf(item)));
        }
        int width = (int) (maxWidth + 2 * textBoundaryMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (drawSelectedRect) {
            paint.setColor(dividerColor);
            paint.setAlpha(40);
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
            paint.setAlpha(255);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dividerHeight);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
        int half = VISIBLE_ITEMS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int position = selectedPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            String text = textOf(data.get(position));
            float size = textSize;
            // This stub imitates a curve only by shrinking text by refractRatio raised to the row
            // distance, so 0.8 gives 0.64 of the size two rows out, while the library draws the
            // wheel as a 3D curve.
            if (curved && offset != 0) {
                size = textSize * (float) Math.pow(refractRatio, Math.abs(offset));
            }
            paint.setTextSize(size);
            float available = getWidth() - 2 * textBoundaryMargin;
            if (autoFitTextSize && available > 0) {
                while (paint.getTextSize() > 1 && paint.measureText(text) > available) {
                    paint.setTextSize(paint.getTextSize() - 1);
                }
            }
            paint.setColor(offset == 0 ? selectedItemTextColor : normalItemTextColor);
            float y = centerY + offset * itemHeight + dragOffset;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                while (dragOffset >= itemHeight && selectedPosition > 0) {
                    selectedPosition--;
                    dragOffset -= itemHeight;
                }
                while (dragOffset <= -itemHeight && selectedPosition < data.size() - 1) {
                    selectedPosition++;
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            // On release the stub only drops the drag offset and reports the current item, with no
            // fling or settling scroll as in the library.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                onSelected();
                return true;
            default:
                return true;
        }
    }

    protected void onSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, getSelectedItemData(), selectedPosition);
        }
    }
}

/*
 * Replaces a text range with the same characters drawn over a rounded rectangle, either filled
 * with the background color or outlined in the text color. getSize measures the range and stores
 * the width in textWidth, and draw reuses that stored width for the rectangle, so draw relies on
 * getSize having run for the same text first. The span's own Paint draws the shape. The caller's
 * Paint is switched to a 12 dp text size and the text color before the characters are drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * 填充
     */
    public static final int STYLE_FILL = 0x00;
    /**
     * 空心
     */
    public static final int STYLE_STROKE = 0x01;
    private Paint paint;
    private int backgroundColor;
    private int textColor;
    private int cornerRadius;
    private int textWidth;
    private int style = STYLE_FILL;


    public RoundedBackgroundSpan(int backgroundColor, int textColor, int cornerRadius) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        paint = new Paint();
    }

    public RoundedBackgroundSpan(int backgroundColor, int textColor, int cornerRadius, int style) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.style = style;
        paint = new Paint();
    }


    /**
     * 返回文本的宽度
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(paint.getTextSize());
        // Measured with the caller's paint at its current size. fm is left untouched, so the line
        // height does not change.
        textWidth = (int) paint.measureText(text, start, end);
        return textWidth;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        this.paint.setAntiAlias(true);
        // STROKE draws only an outline in textColor and ignores backgroundColor.
        if (style == STYLE_STROKE) {
            //空心
            this.paint.setColor(textColor);
            this.paint.setStyle(Paint.Style.STROKE);
        } else {
            this.paint.setColor(backgroundColor);
            this.paint.setStyle(Paint.Style.FILL);
        }

        //画圆角背景
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent()), cornerRadius, cornerRadius, this.paint);

        // The rectangle above spans baseline+ascent to baseline+descent of the paint before this
        // size change. The text is then re-measured at 12 dp and shifted by half the width
        // difference: textWidth 100 and a new width of 80 move x right by 10.
        paint.setTextSize(ToastUtil.dp2px(12.0F));
        paint.setColor(textColor);

        //居中显示
        x = x + (int) (textWidth - paint.measureText(text.subSequence(start, end).toString())) / 2;

        //画文本
        canvas.drawText(text, start, end, x, y, paint);
    }

    public static int spToPx(int sp) {
        final float scale = ToastUtil.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds sp times scaledDensity: 14 sp at 2.75 gives 38.5 + 0.5, truncated to 39.
        return (int) (sp * scale + 0.5f);
    }

}

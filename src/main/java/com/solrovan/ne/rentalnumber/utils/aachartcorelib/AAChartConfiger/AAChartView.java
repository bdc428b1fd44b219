/*
 * Draws the chart straight from the AAOptions last passed in, working everything out again on each
 * onDraw. It scans all series for the point count and value range, and picks a round grid step
 * with niceStep. The y labels are measured to fix the plot's left edge, and the x labels, tilted
 * or not, to fix its bottom. The y axis with grid lines and the x axis with category labels are
 * drawn, then each series in turn as columns or a line, with data labels last. Values map to
 * pixels through valueScale around zeroY, the row of value 0.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AADataLabels;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AALabels;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAOptions;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAStyle;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Draws the chart described by AAOptions: a y axis with value labels and grid lines, the x axis
 * with one category per point, and each series as a line with point markers or as columns,
 * with the point values written above them when data labels are on.
 */
public class AAChartView extends View {

    private static final int DEFAULT_COLOR = 0xFF30D2BE;
    private static final int DEFAULT_TEXT_COLOR = 0xFF666666;
    private static final String VALUE_PLACEHOLDER = "{point.y}";

    /**
     * Null until the first options arrive; until then onDraw draws nothing.
     */
    private AAOptions options;
    /**
     * paint and textPaint are shared by all drawing steps, and each step sets style, colour and
     * size before using them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the chart of these options in place of the one shown.
     */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        // The options are kept by reference and read on every draw, so changes made to them show
        // on the next redraw.
        this.options = options;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (options == null) {
            return;
        }
        canvas.drawColor(options.backgroundColor);
        // Missing series or categories become empty arrays, so later loops need no null checks.
        AASeriesElement[] series = options.series == null ? new AASeriesElement[0] : options.series;
        String[] categories = options.xAxis == null || options.xAxis.categories == null
                ? new String[0] : options.xAxis.categories;
        int count = categories.length;
        // max and min start at 0, so the range always includes zero; values 40..90 give 0..90, not
        // 40..90.
        double max = 0;
        double min = 0;
        for (AASeriesElement element : series) {
            if (element == null || element.data == null) {
                continue;
            }
            count = Math.max(count, element.data.length);
            for (Object item : element.data) {
                double value = valueOf(item);
                if (!Double.isNaN(value)) {
                    max = Math.max(max, value);
                    min = Math.min(min, value);
                }
            }
        }
        // With no categories and no points, only the background is drawn.
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;

        // Value range: four or so steps of a round size, from 0 (or the lowest negative value).
        double step = niceStep((max - min) / 4);
        // Example: min 0 and max 90 give step niceStep(22.5) = 50, bottom 0 and top ceil(90 / 50)
        // * 50 = 100, so two steps; floor and ceil align both ends to the step.
        double bottomValue = Math.floor(min / step) * step;
        double topValue = Math.ceil(max / step) * step;
        // When every value is 0, top and bottom are equal; adding one step keeps the scale below
        // from dividing by zero.
        if (topValue <= bottomValue) {
            topValue = bottomValue + step;
        }
        // Rounding absorbs division results that land just off a whole number.
        int gridCount = (int) Math.round((topValue - bottomValue) / step);

        // Y labels fix the left edge of the plot; x labels fix its bottom.
        AALabels yLabels = options.yAxis == null ? null : options.yAxis.labels;
        setTextStyle(yLabels == null ? null : yLabels.style, density);
        float yLabelWidth = 0;
        for (int i = 0; i <= gridCount; i++) {
            // The widest y label decides how far the plot starts from the left padding.
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(format(bottomValue + step * i)));
        }
        float left = getPaddingLeft() + yLabelWidth + 6 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 30 * density;

        AALabels xLabels = options.xAxis == null ? null : options.xAxis.labels;
        float rotation = xLabels == null || xLabels.rotation == null ? 0 : xLabels.rotation;
        setTextStyle(xLabels == null ? null : xLabels.style, density);
        float textHeight = textPaint.descent() - textPaint.ascent();
        float xLabelWidth = 0;
        for (String category : categories) {
            xLabelWidth = Math.max(xLabelWidth, category == null ? 0 : textPaint.measureText(category));
        }
        // A tilted label needs its width times the sine of the angle plus one text line; 60 px at
        // 45 degrees with 14 px text needs about 42 + 14 = 56 px.
        float xLabelArea = rotation == 0 ? textHeight
                : (float) (xLabelWidth * Math.abs(Math.sin(Math.toRadians(rotation))) + textHeight);
        float bottom = getHeight() - getPaddingBottom() - xLabelArea - 6 * density;
        // A view too small for axes and labels shows only the background.
        if (right <= left || bottom <= top) {
            return;
        }

        drawYAxis(canvas, bottomValue, step, gridCount, left, right, top, bottom, density);
        // Each point gets an equal slot of the plot width, where count is the longest of the
        // categories and every series.
        float slot = (right - left) / count;
        drawXAxis(canvas, categories, rotation, slot, left, right, bottom, xLabelWidth, textHeight, density);

        // Example: bottom 400, top 100 and range -50..100 give a scale of 2 px per unit and zeroY
        // 400 + (-50 * 2) = 300, above the bottom because values go below zero.
        float valueScale = (float) ((bottom - top) / (topValue - bottomValue));
        float zeroY = bottom + (float) (bottomValue * valueScale);
        // Column series share each slot, so their count sets the width of one bar.
        int columnSeries = 0;
        for (AASeriesElement element : series) {
            if (element != null && isColumn(element)) {
                columnSeries++;
            }
        }
        int columnIndex = 0;
        for (int s = 0; s < series.length; s++) {
            AASeriesElement element = series[s];
            if (element == null || element.data == null) {
                continue;
            }
            int color = seriesColor(s);
            float[] xs = new float[element.data.length];
            float[] ys = new float[element.data.length];
            if (isColumn(element)) {
                // The bars of a slot fill its middle half, starting a quarter slot in, and the
                // n-th column series takes the n-th bar; slot 80 with two column series gives 20
                // px bars at 20 and 40.
                float barWidth = slot * 0.5f / columnSeries;
                for (int i = 0; i < element.data.length; i++) {
                    double value = valueOf(element.data[i]);
                    float barLeft = left + slot * i + slot * 0.25f + barWidth * columnIndex;
                    xs[i] = barLeft + barWidth / 2;
                    // NaN marks a point with no value, which the label pass skips.
                    ys[i] = Double.isNaN(value) ? Float.NaN : zeroY - (float) (value * valueScale);
                    if (!Double.isNaN(value)) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color);
                        // Taking the min and max against zeroY lets negative values draw downward
                        // from the zero line.
                        canvas.drawRect(barLeft, Math.min(ys[i], zeroY), barLeft + barWidth, Math.max(ys[i], zeroY), paint);
                    }
                }
                columnIndex++;
            } else {
                drawLine(canvas, element, color, left, slot, zeroY, valueScale, xs, ys, density);
            }
            // xs and ys, filled by either branch, give the label pass the point positions.
            drawDataLabels(canvas, element, xs, ys, density);
        }
    }

    private void drawYAxis(Canvas canvas, double bottomValue, double step, int gridCount,
                           float left, float right, float top, float bottom, float density) {
        AALabels yLabels = options.yAxis == null ? null : options.yAxis.labels;
        Float gridWidth = options.yAxis == null ? null : options.yAxis.gridLineWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((gridWidth == null ? 1f : gridWidth) * density);
        paint.setColor(parseColor(options.yAxis == null ? null : options.yAxis.gridLineColor, 0xFFE6E6E6));
        setTextStyle(yLabels == null ? null : yLabels.style, density);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= gridCount; i++) {
            // Lines are evenly spaced from bottom to top, one per step, labelled bottomValue +
            // step * i.
            float y = bottom - (bottom - top) * i / gridCount;
            // A grid width of 0 or less hides the lines but keeps the labels.
            if (gridWidth == null || gridWidth > 0) {
                canvas.drawLine(left, y, right, y, paint);
            }
            // Shifting by half of ascent plus descent centres each label vertically on its line.
            canvas.drawText(format(bottomValue + step * i), left - 4 * density,
                    y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    private void drawXAxis(Canvas canvas, String[] categories, float rotation, float slot, float left,
                           float right, float bottom, float xLabelWidth, float textHeight, float density) {
        Float lineWidth = options.xAxis == null ? null : options.xAxis.lineWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((lineWidth == null ? 1f : lineWidth) * density);
        paint.setColor(parseColor(options.xAxis == null ? null : options.xAxis.lineColor, 0xFFCCCCCC));
        canvas.drawLine(left, bottom, right, bottom, paint);

        AALabels xLabels = options.xAxis == null ? null : options.xAxis.labels;
        setTextStyle(xLabels == null ? null : xLabels.style, density);
        // Tilted labels are anchored at the end that meets the axis: the right end for negative
        // angles, the left end for positive ones.
        textPaint.setTextAlign(rotation == 0 ? Paint.Align.CENTER
                : rotation < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Labels too wide for their slot are thinned out: only every n-th is written.
        float needed = rotation == 0 ? xLabelWidth + 4 * density : textHeight;
        // Example: labels needing 70 px in 30 px slots give ceil(70 / 30) = 3, so labels 0, 3, 6
        // and so on are written.
        int every = Math.max(1, (int) Math.ceil(needed / slot));
        for (int i = 0; i < categories.length; i += every) {
            if (categories[i] == null) {
                continue;
            }
            float x = left + slot * i + slot / 2;
            // Subtracting the negative ascent puts the top of the text 4 dp below the axis.
            float y = bottom + 4 * density - textPaint.ascent();
            int saved = canvas.save();
            // Each label turns about its own anchor point.
            canvas.rotate(rotation, x, y);
            canvas.drawText(categories[i], x, y, textPaint);
            canvas.restoreToCount(saved);
        }
    }

    private void drawLine(Canvas canvas, AASeriesElement element, int color, float left, float slot,
                          float zeroY, float valueScale, float[] xs, float[] ys, float density) {
        linePath.reset();
        boolean started = false;
        for (int i = 0; i < element.data.length; i++) {
            double value = valueOf(element.data[i]);
            xs[i] = left + slot * i + slot / 2;
            ys[i] = Double.isNaN(value) ? Float.NaN : zeroY - (float) (value * valueScale);
            // A missing value breaks the line, and the next valid point starts a new segment with
            // moveTo.
            if (Double.isNaN(value)) {
                started = false;
            } else if (started) {
                linePath.lineTo(xs[i], ys[i]);
            } else {
                linePath.moveTo(xs[i], ys[i]);
                started = true;
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(color);
        canvas.drawPath(linePath, paint);

        Float markerRadius = options.plotOptions == null ? null : options.plotOptions.markerRadius;
        float radius = (markerRadius == null ? 3f : markerRadius) * density;
        // A marker radius of 0 or less turns the markers off.
        if (radius <= 0) {
            return;
        }
        // The innerBlank style draws white dots ringed in the series colour; any other style draws
        // solid dots.
        boolean innerBlank = options.plotOptions != null && "innerBlank".equals(options.plotOptions.markerSymbolStyle);
        for (int i = 0; i < xs.length; i++) {
            if (Float.isNaN(ys[i])) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(innerBlank ? Color.WHITE : color);
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (innerBlank) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(color);
                canvas.drawCircle(xs[i], ys[i], radius, paint);
            }
        }
    }

    /**
     * Writes each value above its point. The series' own data labels come first, then the column
     * settings of the plot options, then the chart-wide dataLabelsEnabled.
     */
    private void drawDataLabels(Canvas canvas, AASeriesElement element, float[] xs, float[] ys, float density) {
        AADataLabels own = element.dataLabels;
        AADataLabels shared = isColumn(element) && options.plotOptions != null && options.plotOptions.column != null
                ? options.plotOptions.column.dataLabels : null;
        // The first setting found wins, so an own enabled false hides labels even when column
        // labels are on; null at every level means no labels.
        Boolean enabled = own != null && own.enabled != null ? own.enabled
                : shared != null && shared.enabled != null ? shared.enabled
                : options.plotOptions == null ? null : options.plotOptions.dataLabelsEnabled;
        if (enabled == null || !enabled) {
            return;
        }
        // Format, style, rotation and offset are each looked up on their own, series first and
        // then the column settings.
        String format = own != null && own.format != null ? own.format : shared == null ? null : shared.format;
        AAStyle style = own != null && own.style != null ? own.style : shared == null ? null : shared.style;
        Float rotation = own != null && own.rotation != null ? own.rotation : shared == null ? null : shared.rotation;
        Float offsetY = own != null && own.y != null ? own.y : shared == null ? null : shared.y;
        setTextStyle(style, density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xs.length; i++) {
            if (Float.isNaN(ys[i])) {
                continue;
            }
            String value = format(valueOf(element.data[i]));
            // Without a format the label is the bare value; otherwise every placeholder in the
            // format is replaced by it.
            String text = format == null ? value : format.replace(VALUE_PLACEHOLDER, value);
            float x = xs[i];
            // Labels sit 4 dp above the point, moved by the y offset in dp, where a positive
            // offset moves them down.
            float y = ys[i] - 4 * density + (offsetY == null ? 0 : offsetY * density);
            int saved = canvas.save();
            canvas.rotate(rotation == null ? 0 : rotation, x, y);
            canvas.drawText(text, x, y, textPaint);
            canvas.restoreToCount(saved);
        }
    }

    private boolean isColumn(AASeriesElement element) {
        // A series without a type of its own takes the chart type; only "column" draws bars, and
        // anything else draws a line.
        String type = element.type != null ? element.type : options.chartType;
        return "column".equals(type);
    }

    private int seriesColor(int index) {
        if (options.colors == null || options.colors.length == 0) {
            return DEFAULT_COLOR;
        }
        // Colours repeat when there are more series than colours, and an unparseable entry falls
        // back to the default.
        return parseColor(options.colors[index % options.colors.length], DEFAULT_COLOR);
    }

    private void setTextStyle(AAStyle style, float density) {
        textPaint.setColor(parseColor(style == null ? null : style.color, DEFAULT_TEXT_COLOR));
        textPaint.setTextSize((style == null || style.fontSize == null ? 11f : style.fontSize) * density);
    }

    private static int parseColor(String color, int defaultColor) {
        if (color == null) {
            return defaultColor;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, which is
            // caught here.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * A point value: a Number, or a text holding a number; anything else is NaN and not drawn.
     */
    private static double valueOf(Object item) {
        if (item instanceof Number) {
            return ((Number) item).doubleValue();
        }
        if (item != null) {
            try {
                return Double.parseDouble(item.toString().trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    /**
     * 1, 2 or 5 times a power of ten, the smallest not below raw.
     */
    private static double niceStep(double raw) {
        // A zero or negative range, as when every value is 0, gives a step of 1.
        if (raw <= 0) {
            return 1;
        }
        // Example: raw 22.5 has magnitude 10 and fraction 2.25, which rounds up to 5, giving 50;
        // raw 0.3 has magnitude 0.1 and fraction about 3, giving 0.5.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    /**
     * The value without trailing zeros, rounded to ten digits so sums like 0.1 * 3 read "0.3".
     */
    private static String format(double value) {
        // toPlainString keeps stripped values such as 100 from showing as 1E+2.
        return BigDecimal.valueOf(value).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }
}

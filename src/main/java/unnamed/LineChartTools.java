package unnamed;

import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

/**
 * Helper methods for drawing line charts (hellocharts)
 */
public class LineChartTools {

    private static final String TAG = "DrawLineChartTool";
    /**
     * Creates a styled {@link Axis} holding the given values.
     * @param points values to assign
     * @param color color to use
     * @return the created object
     */
    public static Axis createLine(List<AxisValue> points, int color) {

        // The line is styled with setTextSize(12), the colour and setHasLines(false), and points are assigned last.
        // createNamedLine and createLabeledLine repeat these steps and add a name, so keep the
        // three in step.
        Axis line = new Axis();
        line.setTextSize(12);
        line.setTextColor(color);
        line.setHasLines(false);

        // assign points to line
        line.setValues(points);

        return line;
    }

    /**
     * Creates a styled, named {@link Axis} holding the given values.
     * @param points values to assign
     * @param color color to use
     * @param name name to set
     * @return the created object
     */
    public static Axis createNamedLine(List<AxisValue> points, int color, String name) {

        Axis line = new Axis();
        line.setTextSize(12);
        line.setTextColor(color);
        line.setHasLines(false);
        line.setName(name);

        // assign points to line

        line.setValues(points);

        return line;
    }
    /**
     * Create line design
     * @param points values to assign
     * @param color color to use
     * @param name name to set
     * @return the created object
     */
    public static Axis createLabeledLine(List<AxisValue> points, int color, String name) {

        // Same steps as createNamedLine.
        Axis line = new Axis();
        line.setTextSize(12);
        line.setTextColor(color);
        line.setHasLines(false);
        line.setName(name);

        // assign points to line
        line.setValues(points);

        return line;
    }
    /**
     * create line
     * @param points points of the line
     * @param color color of the line
     * @return the created line
     */
    public static Line createPointLine(List<PointValue> points, int color) {

        // The points go into the constructor; every later call only sets style flags and sizes
        // before the colour is applied.
        Line pointsLine = new Line(points);

        pointsLine.setFormatter(new SimpleLineChartValueFormatter(2));
        pointsLine.setHasLabels(true);
        pointsLine.setShape(ValueShape.DIAMOND);
        pointsLine.setPointRadius(3);
        pointsLine.setCubic(true);
        pointsLine.setFilled(false);
        pointsLine.setHasLines(true);
        pointsLine.setHasPoints(true);
        pointsLine.setStrokeWidth(1);
        pointsLine.setColor(color);

        return pointsLine;
    }

    /**
     * Set up chart -> assign data and lines, then the maximum and current viewport
     * @param xAxis first description object
     * @param yAxis second description object
     * @param otherAxis third description object
     * @param pointsLine lines to draw
     * @param lineChartView chart view to set up
     * @param size number of values
     */
    public static void setupChart(Axis xAxis, Axis yAxis,
                                                     Axis otherAxis,
                                                 List<Line> pointsLine,
                                                 LineChartView lineChartView,
                                                 int size) {

        // The lines, the setBaseValue(Float.NEGATIVE_INFINITY) setting and the three Axis objects all go into
        // one data object. The chart receives that object below.
        LineChartData data = new LineChartData();
        data.setLines(pointsLine);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        data.setAxisXBottom(xAxis);
        data.setAxisYLeft(yAxis);
        data.setAxisYRight(otherAxis);

        // assign axis and lines
        lineChartView.setInteractive(true);
        // Scrolling must stay on, because the current window may show only part of the x range.
        lineChartView.setScrollEnabled(true);
        lineChartView.setLineChartData(data);

        // copy of the default maximum view-port
        Viewport vpMax = new Viewport(lineChartView.getMaximumViewport());
        // Works on a copy, so changing it leaves the viewport object the chart returned untouched.
        // Top is raised 2 units and bottom fixed at 0. For example, a data range of 3..10 becomes
        // 0..12.
        vpMax.top += 2.0F;
        vpMax.bottom = 0.0F;
        lineChartView.setMaximumViewport(vpMax);

        // the same viewport is then edited and used as the current one
        // set the leftmost point of the current view window
        vpMax.left = 0.0F;
        // The visible x window is capped at 20 units from 0. With size 35 the window shows 0..20
        // and the rest is reached by scrolling. With size 8 it shows 0..8. With size 0, left
        // equals right.
        if(size > 20) {
            // show 20 values
            vpMax.right = 20.0F;
        } else {
            vpMax.right = size;
        }
        lineChartView.setCurrentViewport(vpMax);
    }
}

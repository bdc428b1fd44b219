package unnamed;

import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Helper methods for drawing line charts (hellocharts)
 */
public class LineChartTools {

    private static final String TAG = "DrawLineChartTool";
    /**
     * Creates a styled {@link fhj} holding the given values.
     * @param points values to assign
     * @param color color to use
     * @return the created object
     */
    public static fhj createLine(List<fhk> points, int color) {

        // The line is styled with c(12), the colour and b(false), and points are assigned last.
        // createNamedLine and createLabeledLine repeat these steps and add a name, so keep the
        // three in step.
        fhj line = new fhj();
        line.c(12);
        line.a(color);
        line.b(false);

        // assign points to line
        line.b(points);

        return line;
    }

    /**
     * Creates a styled, named {@link fhj} holding the given values.
     * @param points values to assign
     * @param color color to use
     * @param name name to set
     * @return the created object
     */
    public static fhj createNamedLine(List<fhk> points, int color, String name) {

        fhj line = new fhj();
        line.c(12);
        line.a(color);
        line.b(false);
        line.a(name);

        // assign points to line

        line.b(points);

        return line;
    }
    /**
     * Create line design
     * @param points values to assign
     * @param color color to use
     * @param name name to set
     * @return the created object
     */
    public static fhj createLabeledLine(List<fhk> points, int color, String name) {

        // Same steps as createNamedLine.
        fhj line = new fhj();
        line.c(12);
        line.a(color);
        line.b(false);
        line.a(name);

        // assign points to line
        line.b(points);

        return line;
    }
    /**
     * create line
     * @param points points of the line
     * @param color color of the line
     * @return the created line
     */
    public static fhr createPointLine(List<fhu> points, int color) {

        // The points go into the constructor; every later call only sets style flags and sizes
        // before the colour is applied.
        fhr pointsLine = new fhr(points);

        pointsLine.a(new fgk(2));
        pointsLine.c(true);
        pointsLine.a(fhy.DIAMOND);
        pointsLine.e(3);
        pointsLine.e(true);
        pointsLine.g(false);
        pointsLine.b(true);
        pointsLine.a(true);
        pointsLine.d(1);
        pointsLine.a(color);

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
    public static void setupChart(fhj xAxis, fhj yAxis,
                                                     fhj otherAxis,
                                                 List<fhr> pointsLine,
                                                 LineChartView lineChartView,
                                                 int size) {

        // The lines, the b(Float.NEGATIVE_INFINITY) setting and the three fhj objects all go into
        // one data object. The chart receives that object below.
        fhs data = new fhs();
        data.a(pointsLine);
        data.b(Float.NEGATIVE_INFINITY);
        data.a(xAxis);
        data.b(yAxis);
        data.d(otherAxis);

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

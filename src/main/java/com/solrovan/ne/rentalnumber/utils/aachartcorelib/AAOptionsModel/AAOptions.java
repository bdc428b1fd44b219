package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger.AASeriesElement;

/**
 * Everything an AAChartView draws: the chart type ("line" or "column"), background and series
 * colours, the series, the axes and the plot settings.
 */
public class AAOptions {

    public String chartType;
    public int backgroundColor;
    public String[] colors;
    public AASeriesElement[] series;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AAPlotOptions plotOptions;
    public AATooltip tooltip;

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }
}

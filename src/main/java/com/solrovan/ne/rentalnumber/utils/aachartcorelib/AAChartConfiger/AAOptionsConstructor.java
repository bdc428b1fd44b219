/*
 * Builds a fresh AAOptions from an AAChartModel in one static call. Chart type, colours and series
 * are copied across, the axes and tooltip are built from model fields, and an AAPlotOptions
 * carries the label and marker settings. The model's arrays are assigned by reference, not copied,
 * so later changes to them also show in the returned options.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger;

import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAColumn;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AADataLabels;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAOptions;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAPlotOptions;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AATooltip;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAXAxis;
import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AAYAxis;

/**
 * Turns an AAChartModel into the AAOptions an AAChartView draws; callers may adjust the options
 * further before drawing.
 */
public class AAOptionsConstructor {

    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();
        options.chartType = model.chartType;
        options.backgroundColor = model.backgroundColor;
        options.colors = model.colorsTheme;
        options.series = model.series;
        options.xAxis = new AAXAxis().categories(model.categories);
        options.yAxis = new AAYAxis().title(model.yAxisTitle);
        // A null tooltipEnabled counts as on. The null test comes first, so the Boolean is unboxed
        // only when it is set: null gives true, FALSE gives false.
        options.tooltip = new AATooltip().enabled(model.tooltipEnabled == null || model.tooltipEnabled);

        AAPlotOptions plotOptions = new AAPlotOptions();
        plotOptions.dataLabelsEnabled = model.dataLabelsEnabled;
        plotOptions.markerRadius = model.markerRadius;
        plotOptions.markerSymbolStyle = model.markerSymbolStyle;
        // Only column charts get an AAColumn, whose labels repeat the model's dataLabelsEnabled,
        // null included. Any other type, or a null one, leaves column null.
        if ("column".equals(model.chartType)) {
            plotOptions.column = new AAColumn();
            plotOptions.column.dataLabels = new AADataLabels().enabled(model.dataLabelsEnabled);
        }
        options.plotOptions = plotOptions;
        return options;
    }
}

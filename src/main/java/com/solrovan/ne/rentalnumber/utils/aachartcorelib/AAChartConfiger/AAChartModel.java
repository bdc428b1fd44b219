/*
 * Holds chart settings in public fields. Each setter assigns one field and returns the same model,
 * so calls can be chained. No value is checked or copied: arrays are kept by reference, so later
 * changes to a passed array change the model. Object fields stay null until set, and
 * backgroundColor stays 0.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger;

/**
 * The plain description of a chart that AAOptionsConstructor turns into AAOptions.
 */
public class AAChartModel {

    public String chartType;
    public String title;
    public String subtitle;
    /**
     * An int, so unlike the object fields it cannot be left unset: it starts at 0.
     */
    public int backgroundColor;
    public String[] categories;
    /**
     * Boolean and Float fields can hold null as well as a value, which plain boolean and float
     * fields could not.
     */
    public Boolean legendEnabled;
    public Boolean dataLabelsEnabled;
    public Boolean tooltipEnabled;
    public Boolean tooltipCrosshairs;
    public String yAxisTitle;
    public String[] colorsTheme;
    /**
     * The series array is stored as passed; its elements are not copied.
     */
    public AASeriesElement[] series;
    public Float markerRadius;
    public String stacking;
    public String markerSymbolStyle;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
        return this;
    }

    public AAChartModel tooltipCrosshairs(Boolean tooltipCrosshairs) {
        this.tooltipCrosshairs = tooltipCrosshairs;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel stacking(String stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }
}

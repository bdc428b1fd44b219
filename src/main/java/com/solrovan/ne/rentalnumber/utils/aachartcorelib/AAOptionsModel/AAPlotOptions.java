package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * Settings for how series are drawn: the column settings (present for column charts), whether
 * values are written at the points, and the point markers of line charts.
 */
public class AAPlotOptions {

    public AAColumn column;
    public Boolean dataLabelsEnabled;
    // Marker radius in dp; "innerBlank" draws markers as rings with a white centre.
    public Float markerRadius;
    public String markerSymbolStyle;
}

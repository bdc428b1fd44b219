package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * Settings shared by the column series of a chart: their data labels.
 */
public class AAColumn {

    public Object[] data;
    public AADataLabels dataLabels;
}

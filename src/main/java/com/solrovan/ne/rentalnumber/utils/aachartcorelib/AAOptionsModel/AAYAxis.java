/*
 * Holds y-axis settings as nullable fields with setters that return this for chaining.
 * AAOptionsConstructor sets only title, from the model's yAxisTitle.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * The y axis: its title, the horizontal grid lines and the value labels.
 */
public class AAYAxis {

    public String title;
    /**
     * Null means not set; the grid settings and labels are left for callers to add.
     */
    public Float gridLineWidth;
    public String gridLineColor;
    public AALabels labels;

    public AAYAxis title(String title) {
        this.title = title;
        return this;
    }

    public AAYAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAYAxis gridLineColor(String gridLineColor) {
        this.gridLineColor = gridLineColor;
        return this;
    }

    public AAYAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }
}

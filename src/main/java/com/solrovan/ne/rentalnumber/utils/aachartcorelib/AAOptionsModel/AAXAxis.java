/*
 * Holds x-axis settings as nullable fields with chaining setters that return this.
 * AAOptionsConstructor fills only categories, leaving the line, labels and crosshair for callers
 * to add.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * The x axis: its categories (one per data point), axis line and labels.
 */
public class AAXAxis {

    public String[] categories;
    public String lineColor;
    public Float lineWidth;
    public AALabels labels;
    public AACrosshair crosshair;

    /**
     * Stores the given array itself, so the axis and the caller share it.
     */
    public AAXAxis categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAXAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAXAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAXAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }

    public AAXAxis crosshair(AACrosshair crosshair) {
        this.crosshair = crosshair;
        return this;
    }
}

package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * Axis label settings. The chart view draws them with style and rotation; formatter and useHTML
 * are kept with the options but not run, so labels show the plain value or category.
 */
public class AALabels {

    public String formatter;
    public AAStyle style;
    public Boolean useHTML;
    // Degrees, clockwise.
    public Float rotation;

    public AALabels formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AALabels style(AAStyle style) {
        this.style = style;
        return this;
    }

    public AALabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AALabels rotation(Float rotation) {
        this.rotation = rotation;
        return this;
    }
}

package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * The value written at each point. format is the text with "{point.y}" standing for the value;
 * y moves the text down (negative: up) in dp; rotation turns it in degrees.
 */
public class AADataLabels {

    public Boolean enabled;
    public AAStyle style;
    public Float rotation;
    public Float y;
    public String format;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels style(AAStyle style) {
        this.style = style;
        return this;
    }

    public AADataLabels rotation(Float rotation) {
        this.rotation = rotation;
        return this;
    }

    public AADataLabels y(Float y) {
        this.y = y;
        return this;
    }
}

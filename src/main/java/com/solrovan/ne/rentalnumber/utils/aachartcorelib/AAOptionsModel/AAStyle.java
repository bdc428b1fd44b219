package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * Text style of chart labels: colour as "#RRGGBB" and font size in dp.
 */
public class AAStyle {

    public String color;
    public Float fontSize;

    public AAStyle color(String color) {
        this.color = color;
        return this;
    }

    public AAStyle fontSize(Float fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}

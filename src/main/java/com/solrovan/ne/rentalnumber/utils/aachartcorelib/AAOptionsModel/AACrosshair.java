package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * The line marking the touched category on the x axis: its width in dp and dash style.
 */
public class AACrosshair {

    public Float width;
    public String dashStyle;

    public AACrosshair width(Float width) {
        this.width = width;
        return this;
    }

    public AACrosshair dashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }
}

/*
 * Holds tooltip settings as nullable fields, each with a setter that stores the value and returns
 * this so calls can be chained, as AAOptionsConstructor does with enabled.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel;

/**
 * Settings of the tooltip box of a touched point. Kept with the options; the formatter is not run.
 */
public class AATooltip {

    /**
     * AAOptionsConstructor sets this to true unless the model's tooltipEnabled is FALSE; null here
     * means not set.
     */
    public Boolean enabled;
    public String backgroundColor;
    public Boolean useHTML;
    public String formatter;
    public Integer valueDecimals;
    public AAStyle style;

    public AATooltip enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AATooltip backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AATooltip useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AATooltip formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AATooltip valueDecimals(Integer valueDecimals) {
        this.valueDecimals = valueDecimals;
        return this;
    }

    public AATooltip style(AAStyle style) {
        this.style = style;
        return this;
    }
}

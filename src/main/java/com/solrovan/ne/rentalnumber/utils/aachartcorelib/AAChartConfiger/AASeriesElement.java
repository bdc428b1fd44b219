package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAChartConfiger;

import com.solrovan.ne.rentalnumber.utils.aachartcorelib.AAOptionsModel.AADataLabels;

/**
 * One series of a chart: its values (Numbers, or texts holding numbers), an optional own chart
 * type and its data labels.
 */
public class AASeriesElement {

    public String type;
    public Object[] data;
    public AADataLabels dataLabels;

    public AASeriesElement type(String type) {
        this.type = type;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }
}

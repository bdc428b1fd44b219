package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

/**
 * An attribute of the multi-select filter: its title, key and choices; isCan is the acronym_order
 * flag of the attribute.
 */
public class FilterMulSelectEntity {

    private String sortname;
    private String sortkey;
    private int isCan;
    private List<FilterSelectedEntity> sortdata;

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public void setSortkey(String sortkey) {
        this.sortkey = sortkey;
    }

    public void setIsCan(int isCan) {
        this.isCan = isCan;
    }

    public void setSortdata(List<FilterSelectedEntity> sortdata) {
        this.sortdata = sortdata;
    }
}

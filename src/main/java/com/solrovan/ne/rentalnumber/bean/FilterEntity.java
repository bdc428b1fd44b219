/*
 * Holds three lists, each with a getter and setter and no checks, so any of them may be null. A
 * setter keeps the caller's list itself rather than a copy.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

/**
 * The data of the filter tabs: the areas, the sort choices (houseType) and the multi-select
 * attributes.
 */
public class FilterEntity {

    /**
     * The root of the two-level area tree: each area carries its own child list.
     */
    private List<FilterAreaEntity> area;
    private List<FilterSelectedEntity> houseType;
    /**
     * Each group keeps its choices in its own list.
     */
    private List<FilterMulSelectEntity> mulSelect;

    public List<FilterAreaEntity> getArea() {
        return area;
    }

    public void setArea(List<FilterAreaEntity> area) {
        this.area = area;
    }

    public List<FilterSelectedEntity> getHouseType() {
        return houseType;
    }

    public void setHouseType(List<FilterSelectedEntity> houseType) {
        this.houseType = houseType;
    }

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public void setMulSelect(List<FilterMulSelectEntity> mulSelect) {
        this.mulSelect = mulSelect;
    }
}

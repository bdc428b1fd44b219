package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

/**
 * An area of the area filter with its child areas; selected is 1 for the chosen one.
 */
public class FilterAreaEntity {

    private int area_id;
    private String name;
    private int selected;
    private List<FilterChildAreasEntity> childAreas;

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setChildAreas(List<FilterChildAreasEntity> childAreas) {
        this.childAreas = childAreas;
    }
}

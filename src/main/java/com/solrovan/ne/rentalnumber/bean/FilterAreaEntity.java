package com.solrovan.ne.rentalnumber.bean;

import unnamed.FilterItem;

import java.util.List;
import java.util.Collections;

/**
 * An area of the area filter with its child areas; selected is 1 for the chosen one.
 */
public class FilterAreaEntity implements FilterItem {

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

    @Override
    public int getId() {
        return area_id;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    @Override
    public void setSelecteStatus(int selecteStatus) {
        this.selected = selecteStatus;
    }

    /**
     * The child areas, as a view of the list set here; null when none was set.
     */
    @Override
    public List<FilterItem> getChildList() {
        return childAreas == null ? null : Collections.<FilterItem>unmodifiableList(childAreas);
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getSortTitle() {
        return name;
    }
}

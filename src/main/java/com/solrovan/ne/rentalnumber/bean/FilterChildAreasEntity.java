/*
 * A child area of the area filter, used as a leaf FilterItem: getId gives street_id, and both
 * getItemName and getSortTitle give name.
 */
package com.solrovan.ne.rentalnumber.bean;

import unnamed.FilterItem;
import java.util.List;

public class FilterChildAreasEntity implements FilterItem {

    private int street_id;
    private String name;
    /**
     * One field backs both setSelected and setSelecteStatus, so either call changes what
     * getSelecteStatus reports.
     */
    private int selected;

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getId() {
        return street_id;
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
     * A leaf returns null here, not an empty list, so code that walks the filter tree must test
     * for null before iterating.
     */
    @Override
    public List<FilterItem> getChildList() {
        return null;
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

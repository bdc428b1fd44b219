package com.solrovan.ne.rentalnumber.bean;

import unnamed.FilterItem;

import java.util.List;
import java.util.Collections;

/**
 * An attribute of the multi-select filter: its title, key and choices; isCan is the acronym_order
 * flag of the attribute.
 */
public class FilterMulSelectEntity implements FilterItem {

    private String sortname;
    private String sortkey;
    private int isCan;
    private List<FilterSelectedEntity> sortdata;
    private int selected;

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

    /**
     * A group is not a choice itself: -1, the id the popup never sends.
     */
    @Override
    public int getId() {
        return -1;
    }

    @Override
    public String getItemName() {
        return sortname;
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
     * The group's choices, as a view of the list set here; null when none was set.
     */
    @Override
    public List<FilterItem> getChildList() {
        return sortdata == null ? null : Collections.<FilterItem>unmodifiableList(sortdata);
    }

    @Override
    public String getSortKey() {
        return sortkey;
    }

    @Override
    public String getSortTitle() {
        return sortname;
    }
}

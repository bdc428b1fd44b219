/*
 * A leaf FilterItem that serves both as a sort choice and as a choice inside a multi-select group:
 * getId gives tid, getItemName and getSortTitle give name, and getChildList and getSortKey return
 * null.
 */
package com.solrovan.ne.rentalnumber.bean;

import unnamed.FilterItem;
import java.util.List;

/**
 * One choice of a filter tab: tid is the value sent to the server, name the label shown.
 */
public class FilterSelectedEntity implements FilterItem {

    private int tid;
    private String name;
    private int typed;
    /**
     * Changed only through setSelecteStatus. Unlike the area entities there is no setSelected, so
     * the status starts at 0 unless that method is called.
     */
    private int selected;

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTyped(int typed) {
        this.typed = typed;
    }

    @Override
    public int getId() {
        return tid;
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

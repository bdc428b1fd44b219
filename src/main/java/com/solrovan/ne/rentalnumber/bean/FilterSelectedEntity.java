package com.solrovan.ne.rentalnumber.bean;

/**
 * One choice of a filter tab: tid is the value sent to the server, name the label shown.
 */
public class FilterSelectedEntity {

    private int tid;
    private String name;
    private int typed;

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTyped(int typed) {
        this.typed = typed;
    }
}

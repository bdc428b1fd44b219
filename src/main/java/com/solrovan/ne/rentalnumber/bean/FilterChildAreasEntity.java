package com.solrovan.ne.rentalnumber.bean;

public class FilterChildAreasEntity {

    private int street_id;
    private String name;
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
}

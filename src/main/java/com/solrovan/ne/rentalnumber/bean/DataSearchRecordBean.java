package com.solrovan.ne.rentalnumber.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A search word kept in the local database (table "searchrecord"), one row per word.
 */
@Table(name = "searchrecord")
public class DataSearchRecordBean {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

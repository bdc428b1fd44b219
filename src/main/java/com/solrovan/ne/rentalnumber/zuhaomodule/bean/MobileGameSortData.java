package com.solrovan.ne.rentalnumber.zuhaomodule.bean;

/**
 * A game of a game list (ZuHaoMobileGameBean data_list).
 */
public class MobileGameSortData {

    private int id;
    private String name;
    private String top_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTop_url() {
        return top_url;
    }
}

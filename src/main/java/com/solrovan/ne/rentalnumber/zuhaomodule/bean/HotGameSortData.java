/*
 * Holds one game's id, name and image URL; there are only getters, so nothing here can change
 * them.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.bean;

/**
 * A game of a hot-games section.
 */
public class HotGameSortData {

    private int id;
    private String name;
    private String img_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}

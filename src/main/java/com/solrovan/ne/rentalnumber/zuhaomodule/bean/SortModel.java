package com.solrovan.ne.rentalnumber.zuhaomodule.bean;

/**
 * An entry of a letter-indexed list: sortLetters is the upper-case first letter of the name's
 * pinyin, or "#".
 */
public class SortModel {

    private int id;
    private String name;
    private String image;
    private String sortLetters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

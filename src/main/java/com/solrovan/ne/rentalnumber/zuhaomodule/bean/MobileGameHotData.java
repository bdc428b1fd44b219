/*
 * Plain data holder for one entry with a numeric id, a name and two URL strings, read and written
 * through getter and setter pairs and printed by toString. Instances arrive inside the hot_list of
 * ZuHaoMobileGameBean.MobileGameListData.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.bean;

public class MobileGameHotData {
    private int id;
    private String name;
    private String top_url;
    private String fenlei_url;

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

    public String getTop_url() {
        return top_url;
    }

    public void setTop_url(String top_url) {
        this.top_url = top_url;
    }

    public String getFenlei_url() {
        return fenlei_url;
    }

    public void setFenlei_url(String fenlei_url) {
        this.fenlei_url = fenlei_url;
    }

    @Override
    public String toString() {
        // Strings are shown in quotes, and a null field prints as the word null; for example, id 3
        // with no name gives id=3, name='null'.
        return "MobileGameHotData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", top_url='" + top_url + '\'' +
                ", fenlei_url='" + fenlei_url + '\'' +
                '}';
    }
}

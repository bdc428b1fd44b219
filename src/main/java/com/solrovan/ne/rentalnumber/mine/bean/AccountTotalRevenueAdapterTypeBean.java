/*
 * Carries one income row in the form the list adapter needs: every field of
 * AccountTotalRevenueBean.DataBean.ListBean is copied in through the setters, and itemType tells
 * the adapter which row layout to use through getItemType. Fields not copied keep their defaults,
 * null for text and 0 for numbers.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the income list of AccountTotalRevenueAdapter, copied from
 * AccountTotalRevenueBean.DataBean.ListBean. The adapter registers item type 1 only.
 */
public class AccountTotalRevenueAdapterTypeBean implements MultiItemEntity {

    /**
     * Defaults to 0, a type the adapter does not register, so setItemType(1) must be called on
     * each row before it is shown.
     */
    private int itemType;
    private String day_num;
    private int game_id;
    private String goods_name;
    private int id;
    private String img_url;
    /**
     * Income values stay text as copied, so they can be shown without reformatting but need
     * parsing before any arithmetic.
     */
    private String now_week_income;
    private int region_id;
    private String region_name;
    private String server;
    private int server_id;
    private String server_name;
    private String title;
    private String total_income;
    private int type;
    private String sn;

    /**
     * MultiItemEntity's method: the multi-type adapter calls it for each position to choose the
     * layout registered for that value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Any int is accepted; only 1 matches a registered layout.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getNow_week_income() {
        return now_week_income;
    }

    public void setNow_week_income(String now_week_income) {
        this.now_week_income = now_week_income;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}

/*
 * Serves as a row model for a multi-type list adapter. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-item adapters call getItemType to pick a layout for
 * each row. The same class carries both header fields, such as daily totals, and per-item fields,
 * such as goods and server details, and the itemType value decides which role a row plays.
 * Everything else is plain get and set with no validation.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class YesterdayRevenueAdapterTypeBean implements MultiItemEntity{


    /**
     * Returns the stored itemType, so a new row answers 1 (ITEM_CONTENT) until
     * setItemType(ITEM_HEADER) changes it to 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Defaults to ITEM_CONTENT, so a row built without setting a type is treated as content. The
     * constants can be used here before their declaration because static fields are initialised
     * before any instance exists.
     */
    private int itemType =ITEM_CONTENT;//数据类型
    public static final int ITEM_CONTENT = 1; //信息数据
    /**
     * The two values differ, so the adapter can tell header rows from content rows only by this
     * field.
     */
    public static final int ITEM_HEADER = 0; // 头部

    private int total_num;//当天订单量
    private double   total_income;//当天总收入
    private String time_income;//某个时间的收入
    private double item_total_income;

    private int id;

    private String sn;

    private String title;

    private String server;

    /**
     * type, game_id, region_id and server_id are doubles while id is an int. Java widens an int
     * when comparing, so 3.0 == 3 holds, but storing these values in int fields needs an explicit
     * cast.
     */
    private double type;

    private double game_id;

    private double region_id;

    private double server_id;

    private String goods_name;//商品名称

    private String img_url;

    private String server_name;

    private String region_name;
    /**
     * day_num is text while the income values around it are doubles, so it is stored exactly as
     * set.
     */
    private String day_num;
    private double now_week_income;
    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public String getTime_income() {
        return time_income;
    }

    public void setTime_income(String time_income) {
        this.time_income = time_income;
    }

    public double getItem_total_income() {
        return item_total_income;
    }

    public void setItem_total_income(double item_total_income) {
        this.item_total_income = item_total_income;
    }

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public double getType() {
        return type;
    }

    public void setType(double type) {
        this.type = type;
    }

    public double getGame_id() {
        return game_id;
    }

    public void setGame_id(double game_id) {
        this.game_id = game_id;
    }

    public double getRegion_id() {
        return region_id;
    }

    public void setRegion_id(double region_id) {
        this.region_id = region_id;
    }

    public double getServer_id() {
        return server_id;
    }

    public void setServer_id(double server_id) {
        this.server_id = server_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public double getNow_week_income() {
        return now_week_income;
    }

    public void setNow_week_income(double now_week_income) {
        this.now_week_income = now_week_income;
    }
}

/*
 * Carries one page of the seller's goods: data holds total, page_count and the rows. Each row has
 * the goods' ids and type, name and title, serial number, image, login name and password, rent and
 * deposit as text, tags, status, sales, the shelf flag, the quick-login flag zhw_open and a
 * remark. Setters exist only for type, title, login name, rent and remark, so a screen can patch
 * those on a row after an edit while the rest keep the parsed values.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's own goods found by status or by keyword.
 */
public class SearchMyGoodsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total and page_count are separate values, not derived from the list size here.
         */
        private int total;
        private int page_count;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPage_count() {
            return page_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /**
             * 1 mobile game (the first tab then names the platform), 2 PC game, 3 video, 4 booster;
             * the props list also uses 1 trade volume and 2 top placement.
             */
            private int type;
            private int game_id;
            private String name;
            private String title;
            private String sn;
            private String img_url;
            private String login_name;
            private String login_password;
            /**
             * Rent and deposit are text; parse them before arithmetic.
             */
            private String rent;
            private String deposit;
            private List<String> tab;
            /**
             * Goods status as an int; HaoZhuAccountDetailsActivity reads its own copy of the
             * status from EditIssueBean, not from this row.
             */
            private int status;
            private int sales;
            /**
             * 0 when the goods is off the shelf.
             */
            private int isGoodsOnTheShelf;
            /**
             * An int, as is the "zhw_open" extra HaoZhuAccountDetailsActivity reads, where only 1
             * shows quick login as open.
             */
            private int zhw_open;
            private String goods_remark;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            /**
             * type also decides whether the first tab is read as the platform, so setting it
             * changes how that tab is meant.
             */
            public void setType(int type) {
                this.type = type;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSn() {
                return sn;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getLogin_password() {
                return login_password;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public String getDeposit() {
                return deposit;
            }

            public List<String> getTab() {
                return tab;
            }

            public int getStatus() {
                return status;
            }

            public int getSales() {
                return sales;
            }

            public int getIsGoodsOnTheShelf() {
                return isGoodsOnTheShelf;
            }

            public int getZhw_open() {
                return zhw_open;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
            }
        }
    }
}

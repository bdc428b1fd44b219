/*
 * getData gives the complaint rows directly as a list, with no paging counts; each row joins the
 * goods' details and prices with a nickname, the complaint text and the reply.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The complaints made against the seller's goods.
 */
public class ComplaintManageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Getters only; every field stays null unless filled.
     */
    public static class DataBean {

        /**
         * One image as a single string, not a list.
         */
        private String image;
        private String sn;
        private String title;
        private String region_name;
        private String goods_name;
        private String server_name;
        /**
         * Rent and deposit are text and need parsing before any arithmetic.
         */
        private String rent;
        private String deposit;
        private String nickname;
        private String content;
        /**
         * The customer service reply; empty when none.
         */
        private String remark;

        public String getImage() {
            return image;
        }

        public String getSn() {
            return sn;
        }

        public String getTitle() {
            return title;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getRent() {
            return rent;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
        }
    }
}

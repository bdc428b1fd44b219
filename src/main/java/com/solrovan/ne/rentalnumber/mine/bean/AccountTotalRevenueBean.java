/*
 * Read through getData: DataBean holds the period's total income as text and the order count, plus
 * one ListBean per goods. Each ListBean has the same fields, by the same names, as
 * AccountTotalRevenueAdapterTypeBean, which receives a field-by-field copy of it for the list. All
 * classes here expose getters only.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The income of each goods of the seller over a period, with the totals.
 */
public class AccountTotalRevenueBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_income;
        /**
         * Stored as received, not counted from list, so the two need not match; list stays null
         * unless filled.
         */
        private int total_num;
        private List<ListBean> list;

        public String getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * With no copy method of its own, a copy into AccountTotalRevenueAdapterTypeBean has to
         * pair each getter here with the setter of the same name.
         */
        public static class ListBean {

            private String day_num;
            private int game_id;
            private String goods_name;
            private int id;
            private String img_url;
            private String now_week_income;
            private int region_id;
            private String region_name;
            private String server;
            private int server_id;
            private String server_name;
            private String title;
            /**
             * Per-goods total as text, apart from the period total held in DataBean.
             */
            private String total_income;
            private int type;
            private String sn;

            public String getDay_num() {
                return day_num;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getNow_week_income() {
                return now_week_income;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getServer() {
                return server;
            }

            public int getServer_id() {
                return server_id;
            }

            public String getServer_name() {
                return server_name;
            }

            public String getTitle() {
                return title;
            }

            public String getTotal_income() {
                return total_income;
            }

            public int getType() {
                return type;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}

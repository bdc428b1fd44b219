/*
 * Carries the seller's income for one day: data holds the day's total income as text, a total
 * count and one row per goods. Each row names the goods (id, sn, title, goods_name), its region
 * and server by id and by name, a server remark, image, day count and two incomes, this week's and
 * the total.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The seller's income of one day, per goods. The numeric ids and type are doubles, as in
 * YesterdayRevenueAdapterTypeBean.
 */
public class YesterdayRevenueBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The day's total_income is text, while each row's total_income is a double; the names
         * match but the types do not.
         */
        private String total_income;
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

        public static class ListBean {

            private int id;
            private String sn;
            private String title;
            /**
             * Text, not a number.
             */
            private String day_num;
            /**
             * type and the three ids are doubles: compare them with ints after a cast, and note
             * that printing 1.0 gives "1.0", not "1".
             */
            private double type;
            private double game_id;
            private double region_id;
            private double server_id;
            private String goods_name;
            private String region_name;
            private String server_name;
            private String server;
            private String img_url;
            /**
             * Doubles, so sums such as 0.1 + 0.2 are not exact; format them before display.
             */
            private double now_week_income;
            private double total_income;

            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getTitle() {
                return title;
            }

            public String getDay_num() {
                return day_num;
            }

            public double getType() {
                return type;
            }

            public double getGame_id() {
                return game_id;
            }

            public double getRegion_id() {
                return region_id;
            }

            public double getServer_id() {
                return server_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getServer_name() {
                return server_name;
            }

            public String getServer() {
                return server;
            }

            public String getImg_url() {
                return img_url;
            }

            public double getNow_week_income() {
                return now_week_income;
            }

            public double getTotal_income() {
                return total_income;
            }
        }
    }
}

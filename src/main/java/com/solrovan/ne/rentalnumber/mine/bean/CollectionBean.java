/*
 * getData gives the total and one ListBean per collected goods, each holding the goods id, listing
 * text, image, rent terms, trade and collection counts, and display flags. Everything is read
 * through getters; nothing here computes or checks values.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's goods that renters have collected.
 */
public class CollectionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored as received, not counted from list, which stays null unless filled.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int goods_id;
            private int type;
            private String sn;
            private String title;
            private String status_name;
            private String img_url;
            /**
             * 1 Android, 2 iOS.
             */
            private int system;
            private String no_play;
            private int start_hour;
            /**
             * Text here, while the order MoneyBean keeps is_deposit as an int, so the two cannot
             * be compared without conversion.
             */
            private String is_deposit;
            /**
             * trade_num and beCollectedNum are plain counts kept as ints, unlike the text money
             * fields.
             */
            private int trade_num;
            /**
             * Rent is text and must be parsed before any arithmetic.
             */
            private String rent;
            private String can_sale_time;
            private int beCollectedNum;
            private int top;
            private int is_shang;
            private int is_error_compensation;
            /**
             * getTags returns this same array, not a copy, so writing into it changes the bean;
             * null unless filled.
             */
            private String[] tags;

            public int getGoods_id() {
                return goods_id;
            }

            public int getType() {
                return type;
            }

            public String getSn() {
                return sn;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getSystem() {
                return system;
            }

            public String getNo_play() {
                return no_play;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public String getIs_deposit() {
                return is_deposit;
            }

            public int getTrade_num() {
                return trade_num;
            }

            public String getRent() {
                return rent;
            }

            public String getCan_sale_time() {
                return can_sale_time;
            }

            public int getBeCollectedNum() {
                return beCollectedNum;
            }

            public int getTop() {
                return top;
            }

            public int getIs_shang() {
                return is_shang;
            }

            public int getIs_error_compensation() {
                return is_error_compensation;
            }

            public String[] getTags() {
                return tags;
            }
        }
    }
}

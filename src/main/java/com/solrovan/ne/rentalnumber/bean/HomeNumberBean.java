/*
 * Holds one page of the home goods list: all_page and the entries on it. The entry class repeats
 * the fields of GoodsListsBean's entry up to tabs, but it has no from_id, is_rank, platform_id or
 * shfs and no setters at all, so only parsing fills it.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class HomeNumberBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so a reply without it reads as 0, and a caller comparing a page number with it
         * has to allow for that.
         */
        private int all_page;
        /**
         * Null when the reply omits goods_list, so test it before iterating.
         */
        private List<GoodsListBean> goods_list;

        public int getAll_page() {
            return all_page;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * One account in a goods list. The screens copy it into a FootprintRecordBean through JSON,
         * so the names of the fields that the two share must stay the same.
         */
        public static class GoodsListBean {

            private int id;
            private int type;
            private String title;
            private String img_url;
            /**
             * game_id, no_play_text, no_speak, no_speak_text, punishment_status, punishment_text,
             * system and update_time have no getter. Their values only leave the object when it is
             * serialised whole.
             */
            private int game_id;
            private String game_name;
            private int all_sale_nums;
            /**
             * rent and discount_rent are text as received and need parsing before amounts can be
             * compared.
             */
            private String rent;
            private int is_discount;
            private String discount_rent;
            /**
             * Text, matching the GoodsListsBean entry, so the same JSON value fits both classes.
             */
            private String is_deposit;
            private int start_hour;
            private int is_top;
            private int is_vip;
            private int is_error_compensation;
            private int member_id;
            private String no_play;
            private String no_play_text;
            private String no_speak;
            private String no_speak_text;
            private int punishment_status;
            private String punishment_text;
            private int system;
            private String update_time;
            /**
             * Null when the reply has no tabs, so check it before iterating.
             */
            private List<String> tabs;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getGame_name() {
                return game_name;
            }

            public int getAll_sale_nums() {
                return all_sale_nums;
            }

            public String getRent() {
                return rent;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public String getDiscount_rent() {
                return discount_rent;
            }

            public String getIs_deposit() {
                return is_deposit;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_error_compensation() {
                return is_error_compensation;
            }

            public int getMember_id() {
                return member_id;
            }

            public String getNo_play() {
                return no_play;
            }

            public List<String> getTabs() {
                return tabs;
            }
        }
    }
}

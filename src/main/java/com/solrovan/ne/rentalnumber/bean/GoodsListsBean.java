/*
 * Holds one page of a goods list reply: page_count and page_size describe the paging, and
 * goods_list holds the accounts on the page. Only getters exist on the page data, so parsing fills
 * it. The entry class has a setter on every one of its fields but getters on only some, so an
 * entry can be filled field by field as well as by parsing. Fields without a getter can only be
 * read back by serialising the whole entry.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class GoodsListsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A reply without these leaves both at 0, so a caller that divides by page_size or
         * compares a page number with page_count has to allow for 0.
         */
        private int page_count;
        private int page_size;
        /**
         * Null when the reply omits goods_list, so check it before iterating.
         */
        private List<GoodsListBean> goods_list;

        public int getPage_count() {
            return page_count;
        }

        public int getPage_size() {
            return page_size;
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
             * game_id has a setter but no getter, like several fields below. Its value only leaves
             * the object when the whole entry is serialised, as in the JSON copy noted above.
             */
            private int game_id;
            private String game_name;
            private int all_sale_nums;
            private String rent;
            private int is_discount;
            private String discount_rent;
            /**
             * Text here, while GoodsInfoListBean's detail uses an int for is_deposit, so code that
             * moves the value between them has to convert it.
             */
            private String is_deposit;
            private int start_hour;
            private int is_top;
            private int is_vip;
            private int is_error_compensation;
            private int member_id;
            /**
             * no_play, no_speak and punishment each come as a value paired with its text. Only
             * no_play can be read back through a getter.
             */
            private String no_play;
            private String no_play_text;
            private String no_speak;
            private String no_speak_text;
            private int punishment_status;
            private String punishment_text;
            /**
             * system, update_time, from_id, is_rank, platform_id and shfs are also settable but
             * have no getter.
             */
            private int system;
            private String update_time;
            /**
             * Null when the reply has no tabs. setTabs stores the caller's list itself, not a
             * copy.
             */
            private List<String> tabs;
            private int from_id;
            private int is_rank;
            private int platform_id;
            private int shfs;

            public int getId() {
                return id;
            }

            /**
             * The setters assign with no checks, so any value is accepted, including null for the
             * text fields.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public int getAll_sale_nums() {
                return all_sale_nums;
            }

            public void setAll_sale_nums(int all_sale_nums) {
                this.all_sale_nums = all_sale_nums;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(int is_discount) {
                this.is_discount = is_discount;
            }

            public String getDiscount_rent() {
                return discount_rent;
            }

            public void setDiscount_rent(String discount_rent) {
                this.discount_rent = discount_rent;
            }

            public String getIs_deposit() {
                return is_deposit;
            }

            public void setIs_deposit(String is_deposit) {
                this.is_deposit = is_deposit;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public void setStart_hour(int start_hour) {
                this.start_hour = start_hour;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getIs_error_compensation() {
                return is_error_compensation;
            }

            public void setIs_error_compensation(int is_error_compensation) {
                this.is_error_compensation = is_error_compensation;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getNo_play() {
                return no_play;
            }

            public void setNo_play(String no_play) {
                this.no_play = no_play;
            }

            public void setNo_play_text(String no_play_text) {
                this.no_play_text = no_play_text;
            }

            public void setNo_speak(String no_speak) {
                this.no_speak = no_speak;
            }

            public void setNo_speak_text(String no_speak_text) {
                this.no_speak_text = no_speak_text;
            }

            public void setPunishment_status(int punishment_status) {
                this.punishment_status = punishment_status;
            }

            public void setPunishment_text(String punishment_text) {
                this.punishment_text = punishment_text;
            }

            public void setSystem(int system) {
                this.system = system;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public List<String> getTabs() {
                return tabs;
            }

            public void setTabs(List<String> tabs) {
                this.tabs = tabs;
            }

            public void setFrom_id(int from_id) {
                this.from_id = from_id;
            }

            public void setIs_rank(int is_rank) {
                this.is_rank = is_rank;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
            }

            public void setShfs(int shfs) {
                this.shfs = shfs;
            }
        }
    }
}

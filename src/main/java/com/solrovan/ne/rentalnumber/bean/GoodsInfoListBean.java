/*
 * Holds the detail of one account in five parts plus a collection flag. The parts are the listing
 * info with prices and status flags, the handover and price detail, the game's field switches, the
 * image list and the named attribute lists. Money values are strings, so a caller parses them
 * before any arithmetic. Setters exist only on the title, name, cover, price, discount and deposit
 * fields, so those can be changed after the object is filled while everything else keeps its
 * parsed value.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one account for rent. Passed whole between screens as the "goodsInfoListBean"
 * extra, so every part is Serializable.
 */
public class GoodsInfoListBean implements Serializable {

    /**
     * Null until filled; it travels with this object when the object is serialised.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean by reference without copying it, so later changes to that object
     * show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This class and every nested class must stay Serializable, along with every field type. A
     * single non-serializable member makes writing the extra fail at run time with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private InfoBean info;
        private DetailBean detail;
        /**
         * Read alongside detail to decide which of its values the game uses.
         */
        private FieldConfigBean field_config;
        private List<ImgListBean> img_list;
        private List<AttributeListBean> attribute_list;
        /**
         * An int, so a reply without it reads as 0. It has no setter.
         */
        private int is_collection;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public FieldConfigBean getField_config() {
            return field_config;
        }

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        public List<AttributeListBean> getAttribute_list() {
            return attribute_list;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public static class InfoBean implements Serializable {

            private String title;
            private String goods_name;
            private String game_cover;
            private String goods_img_url;
            private String region;
            /**
             * rent and discount_rent are kept as text exactly as received. Code that compares or
             * adds amounts must parse them and cope with a null or malformed string.
             */
            private String rent;
            private String discount_rent;
            private int is_discount;
            /**
             * 1 to 4: the platform of the account.
             */
            private int system;
            /**
             * These counts and flags have no setters, so they keep whatever value the object was
             * filled with, or 0 when the reply left them out.
             */
            private int all_sale_nums;
            private int is_top;
            private int is_shang;
            private int is_error_compensation;
            /**
             * Kept as received; nothing here parses it as a time.
             */
            private String can_sale_time;
            private String remark;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGame_cover() {
                return game_cover;
            }

            public void setGame_cover(String game_cover) {
                this.game_cover = game_cover;
            }

            public String getGoods_img_url() {
                return goods_img_url;
            }

            public String getRegion() {
                return region;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public String getDiscount_rent() {
                return discount_rent;
            }

            public void setDiscount_rent(String discount_rent) {
                this.discount_rent = discount_rent;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(int is_discount) {
                this.is_discount = is_discount;
            }

            public int getSystem() {
                return system;
            }

            public int getAll_sale_nums() {
                return all_sale_nums;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_shang() {
                return is_shang;
            }

            public int getIs_error_compensation() {
                return is_error_compensation;
            }

            public String getCan_sale_time() {
                return can_sale_time;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * shfs 1, 2 or 3: how the account is handed over (2 and 3 are PC ways).
         */
        public static class DetailBean implements Serializable {

            private int shfs;
            /**
             * is_deposit is an int flag while deposit holds the amount as text. Both have setters,
             * so they can be changed after loading.
             */
            private int is_deposit;
            private String deposit;
            /**
             * The four *_money values are text like rent and each can be set. A caller must parse
             * them before using them as numbers.
             */
            private String five_money;
            private String ten_money;
            private String day_money;
            private String week_money;
            /**
             * An int, so a missing value reads as 0.
             */
            private int start_hour;
            /**
             * From here on nothing has a setter. segment, vip_level and spm_level are text, while
             * the counts, level, character and start_times are ints that default to 0.
             */
            private int hero_nums;
            private int skin_nums;
            private int is_rank;
            private String segment;
            private String vip_level;
            private String spm_level;
            private int level;
            private int character;
            private int start_times;

            public int getShfs() {
                return shfs;
            }

            public int getIs_deposit() {
                return is_deposit;
            }

            public void setIs_deposit(int is_deposit) {
                this.is_deposit = is_deposit;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getFive_money() {
                return five_money;
            }

            public void setFive_money(String five_money) {
                this.five_money = five_money;
            }

            public String getTen_money() {
                return ten_money;
            }

            public void setTen_money(String ten_money) {
                this.ten_money = ten_money;
            }

            public String getDay_money() {
                return day_money;
            }

            public void setDay_money(String day_money) {
                this.day_money = day_money;
            }

            public String getWeek_money() {
                return week_money;
            }

            public void setWeek_money(String week_money) {
                this.week_money = week_money;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public int getHero_nums() {
                return hero_nums;
            }

            public int getSkin_nums() {
                return skin_nums;
            }

            public int getIs_rank() {
                return is_rank;
            }

            public String getSegment() {
                return segment;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getSpm_level() {
                return spm_level;
            }

            public int getLevel() {
                return level;
            }

            public int getCharacter() {
                return character;
            }

            public int getStart_times() {
                return start_times;
            }
        }

        /**
         * Which of the detail fields the game shows: 1 shows it.
         */
        public static class FieldConfigBean implements Serializable {

            /**
             * A switch left out of the reply keeps Java's default of 0, which is not the showing
             * value, so an absent switch hides its field.
             */
            private int hero_field;
            private int skin_field;
            private int allow_rank_field;
            private int rank_field;
            private int vip_field;
            private int spm_field;
            private int level_field;
            private int character_field;

            public int getHero_field() {
                return hero_field;
            }

            public int getSkin_field() {
                return skin_field;
            }

            public int getAllow_rank_field() {
                return allow_rank_field;
            }

            public int getRank_field() {
                return rank_field;
            }

            public int getVip_field() {
                return vip_field;
            }

            public int getSpm_field() {
                return spm_field;
            }

            public int getLevel_field() {
                return level_field;
            }

            public int getCharacter_field() {
                return character_field;
            }
        }

        /**
         * An entry with only an image address. The list of them is null when the reply has none.
         */
        public static class ImgListBean implements Serializable {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class AttributeListBean implements Serializable {

            /**
             * The attribute's name (heroes, skins...) and the account's values of it.
             */
            private String name;
            /**
             * A null list means the reply sent no values, so test it before iterating.
             */
            private List<ChildBean> child;

            public String getName() {
                return name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * Each value carries a name and a cover image address, both as text.
             */
            public static class ChildBean implements Serializable {

                private String name;
                private String cover;

                public String getName() {
                    return name;
                }

                public String getCover() {
                    return cover;
                }
            }
        }
    }
}

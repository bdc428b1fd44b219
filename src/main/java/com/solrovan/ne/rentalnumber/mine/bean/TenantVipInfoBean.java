/*
 * Holds a response with an int code, a message and a DataBean that groups one member record, one
 * VIP status record, a list of VIP plans and a list of goods entries. Every nested class is a
 * plain holder: setters store what they are given without checks, and getters return the stored
 * value or reference directly. List getters hand back the same list object the setter received, so
 * changes made through a returned list show up in this bean. Unset objects and lists read null,
 * and unset numbers read 0.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

public class TenantVipInfoBean {

    /**
     * An int here, whereas PushSetBean keeps its code as a String, so comparisons against the two
     * envelopes use different types.
     */
    private int code;
    /**
     * Null until setData runs; every nested read goes through it, so it needs a null check first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; the earlier nested objects are dropped from this
     * envelope, not merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the four sections. None is created by default, so each getter returns null if the
     * matching setter was never called.
     */
    public static class DataBean {

        private MemberInfoBean member_info;
        private VipInfoBean vip_info;
        /**
         * Both lists are stored by reference. A missing list reads null and an empty one has size
         * zero, and callers must handle both states.
         */
        private List<VipListBean> vip_list;
        private List<GoodsListBean> goods_list;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public void setVip_info(VipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this bean.
         */
        public List<VipListBean> getVip_list() {
            return vip_list;
        }

        public void setVip_list(List<VipListBean> vip_list) {
            this.vip_list = vip_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * visible here.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Holds two strings only; either may be null when not set.
         */
        public static class MemberInfoBean {

            private String nickname;
            private String img_url;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }

        /**
         * Mixes number types: a flag as int, an expiry as long, a count as int, a title as String
         * and an amount as double.
         */
        public static class VipInfoBean {

            /**
             * An int rather than a boolean, so any value set is kept, not only 0 and 1; callers
             * decide which values count as true.
             */
            private int is_vip;
            /**
             * The only long in this file; the timestamps in VipListBean are int, which caps them
             * at 2147483647.
             */
            private long vip_expire;
            private int red_package_num;
            private String discount_title;
            /**
             * A double, so amounts such as 0.1 are held in binary floating point and may print
             * with extra digits if shown unformatted.
             */
            private double top_save_money;

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Returns the long unchanged; nothing here converts it into a date or compares it with
             * the current time.
             */
            public long getVip_expire() {
                return vip_expire;
            }

            public void setVip_expire(long vip_expire) {
                this.vip_expire = vip_expire;
            }

            /**
             * The setter for this field sits below discount_title's accessors; the pair still
             * reads and writes the same field.
             */
            public int getRed_package_num() {
                return red_package_num;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            public void setRed_package_num(int red_package_num) {
                this.red_package_num = red_package_num;
            }

            public double getTop_save_money() {
                return top_save_money;
            }

            public void setTop_save_money(double top_save_money) {
                this.top_save_money = top_save_money;
            }
        }


        /**
         * Holds one VIP plan entry. Prices are Strings while days, counts and ids are ints, so any
         * price arithmetic needs the caller to parse the text first.
         */
        public static class VipListBean {

            private int id;
            private String title;
            private int days;
            /**
             * price, original_price and red_envelopes_price are kept as text exactly as set, so
             * formatting such as trailing zeros is preserved.
             */
            private String price;
            private String original_price;
            /**
             * timeunit is free text stored beside the int days value; nothing here ties the two
             * together.
             */
            private String timeunit;
            /**
             * red_envelopes_num is an int count while red_envelopes_price is text, so computing a
             * total means parsing the price first.
             */
            private int red_envelopes_num;
            private String red_envelopes_price;
            private int status;
            private int platform_id;
            /**
             * create_time and update_time are ints, unlike GoodsListBean.update_time, which is a
             * String.
             */
            private int create_time;
            private int update_time;
            /**
             * sort is kept as given; this class never orders vip_list by it.
             */
            private int sort;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getTimeunit() {
                return timeunit;
            }

            public void setTimeunit(String timeunit) {
                this.timeunit = timeunit;
            }

            public int getRed_envelopes_num() {
                return red_envelopes_num;
            }

            public void setRed_envelopes_num(int red_envelopes_num) {
                this.red_envelopes_num = red_envelopes_num;
            }

            public String getRed_envelopes_price() {
                return red_envelopes_price;
            }

            public void setRed_envelopes_price(String red_envelopes_price) {
                this.red_envelopes_price = red_envelopes_price;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPlatform_id() {
                return platform_id;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Holds one goods entry. Ids, counts and most flags are ints, while money amounts, texts
         * and some is_ or no_ named fields such as no_play and is_deposit are Strings.
         */
        public static class GoodsListBean {

            private int id;
            private String img_url;
            /**
             * type and system are int codes kept as given; no constants in this file name their
             * values.
             */
            private int type;
            private int system;
            private int game_id;
            private int all_sale_nums;
            /**
             * rent is text, so the caller must parse it before comparing it with discount_rent,
             * which is also text.
             */
            private String rent;
            private int region_id;
            private int server_id;
            private String game_name;
            private int is_top;
            private String title;
            private String no_play;
            /**
             * Shares its name with VipInfoBean.is_vip but is a separate per-goods value; both are
             * ints.
             */
            private int is_vip;
            private int is_error_compensation;
            /**
             * A String here, not an int as in VipListBean, so any value the setter receives is
             * kept verbatim.
             */
            private String update_time;
            private int platform_id;
            private int shfs;
            private int member_id;
            private String no_speak;
            /**
             * from_id is a separate int from game_id; nothing in this class links or checks the
             * two against each other.
             */
            private int from_id;//游戏ID
            private int hero_nums;//英雄总数
            private int skin_nums;//款式总数
            /**
             * start_hour is a plain int with no range check, so values like 25 or -1 are stored
             * unchanged.
             */
            private int start_hour;//开始时间小时
            /**
             * is_deposit is a String while is_top, is_vip, is_rank and is_discount are ints, so
             * checking it means comparing text.
             */
            private String is_deposit;//是否是先游戏后选
            private int is_rank;//标位阶
            private String deposit;//押金
            private int punishment_status;//是否有惩罚
            private String punishment_text;//惩罚文案
            private String no_speak_text;//禁言内容
            private String no_play_text;//禁玩
            private int is_discount;//节假日开启
            private String discount_rent;//节假日特惠
            /**
             * Null until setTabs is called, so callers iterating tabs must handle the null case.
             */
            private List<String> tabs;

            /**
             * The discount_rent accessors come first in the class, though their field is declared
             * near the end; the order has no effect on behaviour.
             */
            public String getDiscount_rent() {
                return discount_rent;
            }

            public void setDiscount_rent(String discount_rent) {
                this.discount_rent = discount_rent;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSystem() {
                return system;
            }

            public void setSystem(int system) {
                this.system = system;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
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

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public int getServer_id() {
                return server_id;
            }

            public void setServer_id(int server_id) {
                this.server_id = server_id;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNo_play() {
                return no_play;
            }

            public void setNo_play(String no_play) {
                this.no_play = no_play;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getPlatform_id() {
                return platform_id;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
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

            public String getNo_speak() {
                return no_speak;
            }

            public void setNo_speak(String no_speak) {
                this.no_speak = no_speak;
            }

            public int getFrom_id() {
                return from_id;
            }

            public void setFrom_id(int from_id) {
                this.from_id = from_id;
            }

            public int getHero_nums() {
                return hero_nums;
            }

            public void setHero_nums(int hero_nums) {
                this.hero_nums = hero_nums;
            }

            public int getSkin_nums() {
                return skin_nums;
            }

            public void setSkin_nums(int skin_nums) {
                this.skin_nums = skin_nums;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public void setStart_hour(int start_hour) {
                this.start_hour = start_hour;
            }

            public String getIs_deposit() {
                return is_deposit;
            }

            public void setIs_deposit(String is_deposit) {
                this.is_deposit = is_deposit;
            }

            public int getIs_rank() {
                return is_rank;
            }

            public void setIs_rank(int is_rank) {
                this.is_rank = is_rank;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public int getPunishment_status() {
                return punishment_status;
            }

            public void setPunishment_status(int punishment_status) {
                this.punishment_status = punishment_status;
            }

            public String getPunishment_text() {
                return punishment_text;
            }

            public void setPunishment_text(String punishment_text) {
                this.punishment_text = punishment_text;
            }

            public String getNo_speak_text() {
                return no_speak_text;
            }

            public void setNo_speak_text(String no_speak_text) {
                this.no_speak_text = no_speak_text;
            }

            public String getNo_play_text() {
                return no_play_text;
            }

            public void setNo_play_text(String no_play_text) {
                this.no_play_text = no_play_text;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public int getShfs() {
                return shfs;
            }

            public void setShfs(int shfs) {
                this.shfs = shfs;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(int is_discount) {
                this.is_discount = is_discount;
            }

            /**
             * Returns the stored list directly, so edits through it change this entry's tabs.
             */
            public List<String> getTabs() {
                return tabs;
            }

            public void setTabs(List<String> tabs) {
                this.tabs = tabs;
            }
        }
    }
}

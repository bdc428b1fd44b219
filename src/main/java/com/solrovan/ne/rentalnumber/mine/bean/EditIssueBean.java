/*
 * Holds one response envelope: an int code, a msg string and a nested DataBean with one record's
 * many fields, plus AttributeBean entries for its keyword/ids pairs. Each member is a plain field
 * reached through getters and setters. Nothing here validates, parses, converts or fills defaults
 * beyond Java's own, so unset ints read 0 and unset Strings, Objects and lists read null. Field
 * names keep the snake_case keys of the sample in the comments, so any code that fills fields by
 * matching key names depends on that exact spelling.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * Keeps status apart from payload. Read code and msg first, because data stays null until it is
 * set, and every DataBean getter needs a non-null data.
 */
public class EditIssueBean {


    /**
     * code : 0
     * msg : success
     */

    private int code;
    /**
     * A single object, not a list, so this envelope carries exactly one DataBean.
     */
    private DataBean data;
    /**
     * Text that sits beside code. It stays null if never set, so a caller that shows it needs a
     * null check.
     */
    private String msg;

    /**
     * Returns 0 both for the sample's code value and when setCode was never called, because 0 is
     * the int default; this getter cannot tell the two cases apart.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Hands back the stored reference itself, so setters called on the returned DataBean also
     * change this envelope's data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the caller's object by reference. Passing null clears the payload, and later getData
     * calls then return null.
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
     * A flat record with no behaviour of its own. Numeric-looking values are split between int
     * fields and String fields, so each field's Java type decides how a caller reads it. For
     * example, the sample shows rent as 0.10 and hero_nums as 23, but only hero_nums is typed int.
     */
    public static class DataBean {
        /**
         * id : 3
         * sn : 5aa0cd19d1b1a
         * member_id : 1
         * type : 1
         * game_id : 12
         * region_id : 26
         * server : 钻石
         * server_id : 205
         * is_error_compensation : 2
         * error_deposit_num : 2
         * is_warranty_number : 2
         * warranty_number : 25
         * system : 1
         * rent : 0.10
         * title : 【王者】【新区出售】【无封号】【可改资料】【可回收】账号资料干净 无限购买 无限回收
         * login_name : 手机登录
         * status : 2
         * is_freeze : 2
         * reson :
         * can_sale_time : 25
         * sale_nums : 2
         * virtual_sale_nums : 2
         * buy_sale_nums : 0
         * buy_sale_endtime : 0
         * top_starttime : 0
         * top_endtime : 0
         * create_time : 2018-03-09 15:47:05
         * update_time : 2018-03-16 23:10:42
         * seller_read : 1
         * can_sale : 2
         * no_speak : 都发v广告费发情
         * no_play : 规范发
         * platform_id : 1
         * hit : 0
         * from_id : 0
         * is_show : 2
         * is_vip : 1
         * vip_endtime : null
         * is_top : 1
         * feature_code : 3434
         * hero_nums : 23
         * skin_nums : 23
         * segment : 黄金
         * is_deposit : 2
         * segment_id : 140
         * sale_30 : 2
         * sale_large : 1
         * sale_master : 2
         * sale_substation : 1
         * vip : 1
         * spm : 22
         * region_name : 电信
         * server_name : 钻石
         * goods_id : 49
         * start_hour : 12
         * is_rank : 2
         * deposit : 0.50
         * start_times : 23
         * five_money : 0.20
         * ten_money : 0.30
         * day_money : 0.80
         * week_money : 5.00
         * zhw_p5 : 0.20
         * zhw_p8 : 0.30
         * zhw_hzq : 2
         * zhw_jsm : async
         * zhw_offline : 1
         * zhw_categoryid : 27
         * zhw_shfs : 1
         * zhw_level : 43
         * zhw_id : 23
         * level : 10
         * character : 2
         * zhw_open : 2
         * member_deposit : 10
         * config_error_deposit : 5
         * config_error_deposit_num : 3
         * name : CS
         * is_zhw_open : 2
         * attribute : [{"keyword":"英雄","ids":"亚索,皇子,阿卡丽,打野"},{"keyword":"皮肤","ids":"钻戒"},{"keyword":"荣誉","ids":"上等马,魂石,红钻"},{"keyword":"鞋子","ids":"皮肤,魂石,阿卡丽"},{"keyword":"装备","ids":"皇子,玉玺,朦胧沙漏"},{"keyword":"符文","ids":"上等马,辉月,皇冠"},{"keyword":"天赋","ids":"魂石"},{"keyword":"横幅","ids":"钻戒"},{"keyword":"登录","ids":"手机通讯录"},{"keyword":"绑定","ids":"老板,打野"}]
         */

        private int id;
        /**
         * Kept as a String because the sample value mixes letters and digits, which an int field
         * could not hold.
         */
        private String sn;
        private int member_id;
        private int type;
        private int game_id;
        private int region_id;
        /**
         * server and server_name are separate fields. The sample shows the same text in both, but
         * nothing here keeps them in step, so setting one leaves the other unchanged.
         */
        private String server;
        private int server_id;
        private int is_error_compensation;
        private int is_discount;
        private int error_deposit_num;
        private int is_warranty_number;
        private int warranty_number;
        private int system;
        /**
         * Money held as decimal text: the sample's 0.10 stays exactly "0.10", with no float
         * rounding. Arithmetic needs parsing first, for instance with BigDecimal, plus a null
         * check, since an unset String is null.
         */
        private String rent;
        private String title;
        /**
         * remark and nickname are not among the sample keys, so unless something sets them they
         * stay null.
         */
        private String remark;
        private String nickname;
        private String login_name;
        private String login_password;
        /**
         * A plain int with no constants or range check. setStatus accepts any int, negatives
         * included, and the sample value is 2.
         */
        private int status;
        private int is_freeze;
        private String reson;
        private int can_sale_time;
        private int sale_nums;
        private int virtual_sale_nums;
        private int buy_sale_nums;
        /**
         * buy_sale_endtime, top_starttime and top_endtime are ints, unlike create_time and
         * update_time, which are Strings. The sample shows 0 for all three, the same value they
         * hold when never set, so an unset field cannot be told apart.
         */
        private int buy_sale_endtime;
        private int top_starttime;
        private int top_endtime;
        /**
         * The timestamp stays in the text form the sample shows and is never parsed into a date
         * type, so ordering or formatting it is up to the caller.
         */
        private String create_time;
        private String update_time;
        private int seller_read;
        private int can_sale;
        private String no_speak;
        private String no_play;
        private int platform_id;
        private int hit;
        private int from_id;
        private int is_show;
        private int is_vip;
        /**
         * Declared Object because the sample value is null and so gives no type. A reader must
         * test the runtime type with instanceof before casting, since nothing here promises a
         * String, a Number or anything else.
         */
        private Object vip_endtime;
        private int is_top;
        /**
         * Also Object, even though the sample shows a plain number. It may hold a Number, a String
         * or null, so reading code cannot rely on one type.
         */
        private Object feature_code;
        private int hero_nums;
        private int skin_nums;
        /**
         * A text label paired with the int segment_id below. The two are stored independently, so
         * changing one does not update the other.
         */
        private String segment;
        private int is_deposit;
        private int segment_id;
        private int sale_30;
        private int sale_large;
        private int sale_master;
        private int sale_substation;
        private int vip;
        private int spm;
        private String region_name;
        private String server_name;
        private int goods_id;
        private int start_hour;
        private int is_rank;
        /**
         * A String like rent, so the sample's 0.50 stays exact text. Compare member_deposit, which
         * is an int and cannot hold a fraction such as 0.50.
         */
        private String deposit;
        private int start_times;
        /**
         * five_money, ten_money, day_money and week_money are all decimal text. For example,
         * "0.20" passed to Float.parseFloat gives the nearest float, not exactly 0.20, so keeping
         * text puts off any rounding until a caller parses.
         */
        private String five_money;
        private String ten_money;
        private String day_money;
        private String week_money;
        private String zhw_p5;
        private String zhw_p8;
        private int zhw_hzq;
        /**
         * A String while its zhw_ neighbours are ints, matching the sample, where this value is a
         * word rather than a number.
         */
        private String zhw_jsm;
        /**
         * Not among the sample keys. When unset it reads as 0, the same as an explicit 0.
         */
        private int zhw_userid;
        private int zhw_offline;
        private int zhw_categoryid;
        private int zhw_shfs;
        private int zhw_level;
        private int zhw_id;
        private int level;
        private int character;
        private int zhw_open;
        /**
         * An int, while config_error_deposit and config_error_deposit_num below are Strings,
         * though the sample shows whole numbers for all three. A caller comparing them must
         * convert the Strings first.
         */
        private int member_deposit;
        private String config_error_deposit;
        private String config_error_deposit_num;
        private String name;
        private int is_zhw_open;
        /**
         * Null, not empty, when never set, so a caller must check for null before iterating or
         * calling size().
         */
        private List<String> img_arry;
        /**
         * An ordered list of keyword/ids pairs. Like img_arry it is null until set, and an empty
         * list is a separate case from null.
         */
        private List<AttributeBean> attribute;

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

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public int getServer_id() {
            return server_id;
        }

        public void setServer_id(int server_id) {
            this.server_id = server_id;
        }

        public int getIs_error_compensation() {
            return is_error_compensation;
        }

        public void setIs_error_compensation(int is_error_compensation) {
            this.is_error_compensation = is_error_compensation;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public int getError_deposit_num() {
            return error_deposit_num;
        }

        public void setError_deposit_num(int error_deposit_num) {
            this.error_deposit_num = error_deposit_num;
        }

        public int getIs_warranty_number() {
            return is_warranty_number;
        }

        public void setIs_warranty_number(int is_warranty_number) {
            this.is_warranty_number = is_warranty_number;
        }

        public int getWarranty_number() {
            return warranty_number;
        }

        public void setWarranty_number(int warranty_number) {
            this.warranty_number = warranty_number;
        }

        public int getSystem() {
            return system;
        }

        public void setSystem(int system) {
            this.system = system;
        }

        /**
         * Returns the raw text with no trimming or number formatting, so what was set is exactly
         * what comes back.
         */
        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public void setLogin_password(String login_password) {
            this.login_password = login_password;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_freeze() {
            return is_freeze;
        }

        public void setIs_freeze(int is_freeze) {
            this.is_freeze = is_freeze;
        }

        public String getReson() {
            return reson;
        }

        public void setReson(String reson) {
            this.reson = reson;
        }

        public int getCan_sale_time() {
            return can_sale_time;
        }

        public void setCan_sale_time(int can_sale_time) {
            this.can_sale_time = can_sale_time;
        }

        public int getSale_nums() {
            return sale_nums;
        }

        public void setSale_nums(int sale_nums) {
            this.sale_nums = sale_nums;
        }

        public int getVirtual_sale_nums() {
            return virtual_sale_nums;
        }

        public void setVirtual_sale_nums(int virtual_sale_nums) {
            this.virtual_sale_nums = virtual_sale_nums;
        }

        public int getBuy_sale_nums() {
            return buy_sale_nums;
        }

        public void setBuy_sale_nums(int buy_sale_nums) {
            this.buy_sale_nums = buy_sale_nums;
        }

        public int getBuy_sale_endtime() {
            return buy_sale_endtime;
        }

        public void setBuy_sale_endtime(int buy_sale_endtime) {
            this.buy_sale_endtime = buy_sale_endtime;
        }

        public int getTop_starttime() {
            return top_starttime;
        }

        public void setTop_starttime(int top_starttime) {
            this.top_starttime = top_starttime;
        }

        public int getTop_endtime() {
            return top_endtime;
        }

        public void setTop_endtime(int top_endtime) {
            this.top_endtime = top_endtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getSeller_read() {
            return seller_read;
        }

        public void setSeller_read(int seller_read) {
            this.seller_read = seller_read;
        }

        public int getCan_sale() {
            return can_sale;
        }

        public void setCan_sale(int can_sale) {
            this.can_sale = can_sale;
        }

        public String getNo_speak() {
            return no_speak;
        }

        public void setNo_speak(String no_speak) {
            this.no_speak = no_speak;
        }

        public String getNo_play() {
            return no_play;
        }

        public void setNo_play(String no_play) {
            this.no_play = no_play;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public int getHit() {
            return hit;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public int getFrom_id() {
            return from_id;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public Object getVip_endtime() {
            return vip_endtime;
        }

        public void setVip_endtime(Object vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public Object getFeature_code() {
            return feature_code;
        }

        public void setFeature_code(Object feature_code) {
            this.feature_code = feature_code;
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

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public int getIs_deposit() {
            return is_deposit;
        }

        public void setIs_deposit(int is_deposit) {
            this.is_deposit = is_deposit;
        }

        public int getSegment_id() {
            return segment_id;
        }

        public void setSegment_id(int segment_id) {
            this.segment_id = segment_id;
        }

        public int getSale_30() {
            return sale_30;
        }

        public void setSale_30(int sale_30) {
            this.sale_30 = sale_30;
        }

        public int getSale_large() {
            return sale_large;
        }

        public void setSale_large(int sale_large) {
            this.sale_large = sale_large;
        }

        public int getSale_master() {
            return sale_master;
        }

        public void setSale_master(int sale_master) {
            this.sale_master = sale_master;
        }

        public int getSale_substation() {
            return sale_substation;
        }

        public void setSale_substation(int sale_substation) {
            this.sale_substation = sale_substation;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getSpm() {
            return spm;
        }

        public void setSpm(int spm) {
            this.spm = spm;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getStart_hour() {
            return start_hour;
        }

        public void setStart_hour(int start_hour) {
            this.start_hour = start_hour;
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

        public int getStart_times() {
            return start_times;
        }

        public void setStart_times(int start_times) {
            this.start_times = start_times;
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

        public String getZhw_p5() {
            return zhw_p5;
        }

        public void setZhw_p5(String zhw_p5) {
            this.zhw_p5 = zhw_p5;
        }

        public String getZhw_p8() {
            return zhw_p8;
        }

        public void setZhw_p8(String zhw_p8) {
            this.zhw_p8 = zhw_p8;
        }

        public int getZhw_hzq() {
            return zhw_hzq;
        }

        public void setZhw_hzq(int zhw_hzq) {
            this.zhw_hzq = zhw_hzq;
        }

        public String getZhw_jsm() {
            return zhw_jsm;
        }

        public void setZhw_jsm(String zhw_jsm) {
            this.zhw_jsm = zhw_jsm;
        }

        public int getZhw_userid() {
            return zhw_userid;
        }

        public void setZhw_userid(int zhw_userid) {
            this.zhw_userid = zhw_userid;
        }

        public int getZhw_offline() {
            return zhw_offline;
        }

        public void setZhw_offline(int zhw_offline) {
            this.zhw_offline = zhw_offline;
        }

        public int getZhw_categoryid() {
            return zhw_categoryid;
        }

        public void setZhw_categoryid(int zhw_categoryid) {
            this.zhw_categoryid = zhw_categoryid;
        }

        public int getZhw_shfs() {
            return zhw_shfs;
        }

        public void setZhw_shfs(int zhw_shfs) {
            this.zhw_shfs = zhw_shfs;
        }

        public int getZhw_level() {
            return zhw_level;
        }

        public void setZhw_level(int zhw_level) {
            this.zhw_level = zhw_level;
        }

        public int getZhw_id() {
            return zhw_id;
        }

        public void setZhw_id(int zhw_id) {
            this.zhw_id = zhw_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCharacter() {
            return character;
        }

        public void setCharacter(int character) {
            this.character = character;
        }

        public int getZhw_open() {
            return zhw_open;
        }

        public void setZhw_open(int zhw_open) {
            this.zhw_open = zhw_open;
        }

        public int getMember_deposit() {
            return member_deposit;
        }

        public void setMember_deposit(int member_deposit) {
            this.member_deposit = member_deposit;
        }

        public String getConfig_error_deposit() {
            return config_error_deposit;
        }

        public void setConfig_error_deposit(String config_error_deposit) {
            this.config_error_deposit = config_error_deposit;
        }

        public String getConfig_error_deposit_num() {
            return config_error_deposit_num;
        }

        public void setConfig_error_deposit_num(String config_error_deposit_num) {
            this.config_error_deposit_num = config_error_deposit_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_zhw_open() {
            return is_zhw_open;
        }

        public void setIs_zhw_open(int is_zhw_open) {
            this.is_zhw_open = is_zhw_open;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean.
         */
        public List<String> getImg_arry() {
            return img_arry;
        }

        /**
         * Keeps the caller's list, so later changes the caller makes to it show through
         * getImg_arry.
         */
        public void setImg_arry(List<String> img_arry) {
            this.img_arry = img_arry;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        /**
         * Shares its list the same way setImg_arry does: the list is stored as given, and its
         * elements remain the caller's AttributeBean objects.
         */
        public void setAttribute(List<AttributeBean> attribute) {
            this.attribute = attribute;
        }

        /**
         * One keyword and its ids as two plain Strings. The sample's attribute array holds ten
         * such pairs, each with its own keyword.
         */
        public static class AttributeBean {
            /**
             * keyword : 英雄
             * ids : 亚索,皇子,阿卡丽,打野
             */

            private String keyword;
            /**
             * One String even when it names several items: the sample's first entry joins four
             * names with three commas. Nothing in this class splits it, so a caller wanting
             * separate entries must split on ',' itself.
             */
            private String ids;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            /**
             * Returns the joined text unchanged. A single-item value has no comma at all, so
             * splitting it on ',' gives a one-element array.
             */
            public String getIds() {
                return ids;
            }

            /**
             * Stores the text as given, with no check for empty items, spaces after commas or
             * repeated names.
             */
            public void setIds(String ids) {
                this.ids = ids;
            }
        }
    }
}

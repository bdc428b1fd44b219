/*
 * Carries the values of one entry, from type and the game, region and server ids through login,
 * rent, money, image and option fields. Every field except shfs is a String, so counts and amounts
 * are kept as text and nothing here parses or checks them. Accessors are plain pass-throughs:
 * unset Strings read null and shfs reads 0. toString prints most fields but leaves a few out.
 */
package com.solrovan.ne.rentalnumber.issue.bean;

public class IssueDataBean {

    /**
     * No field has an initial value, so a new instance holds null everywhere until a setter
     * assigns it.
     */
    private String type;
    private String game_id;
    private String region_id;
    /**
     * region_name is stored beside region_id, not derived from it; a caller changing one must set
     * the other itself.
     */
    private String region_name;
    private String server_id;
    private String nickname;
    private String login_name;
    private String login_password;
    private String title;
    private String remark;
    private String start_hour;
    /**
     * hero_nums, skin_nums and the money fields accept any text alike, "12" or "abc", so
     * conversion and validation fall to callers.
     */
    private String hero_nums;
    private String skin_nums;
    private String segment;
    private String is_rank;
    private String system;
    private String is_deposit;
    /**
     * is_deposit and deposit are independent; nothing here clears deposit when is_deposit changes.
     */
    private String deposit;
    private String rent;
    private String start_times;
    private String five_money;
    private String ten_money;
    private String day_money;
    private String week_money;
    /**
     * img_arry is one String, not a collection type; any structure inside it is up to the code
     * that sets and reads it.
     */
    private String img_arry;
    private String no_speak;
    private String no_play;
    private String is_error_compensation;
    private String attribute;
    private String level;
    private String vip;
    private String spm;
    /**
     * segment and segment_id are kept separately; setting one does not update the other.
     */
    private String segment_id;
    private String character;
    private String zhw_open;
    private String devices;

    /**
     * The only primitive field, so it reads 0 rather than null when unset and an unset value
     * cannot be told from an explicit 0; it matches the int shfs in GameFieldConfigBean.DataBean.
     */
    private int shfs;

    public int getShfs() {
        return shfs;
    }

    public void setShfs(int shfs) {
        this.shfs = shfs;
    }

    /**
     * Held as text rather than a boolean, so callers test it by comparing strings.
     */
    private String is_discount;     //是否有优惠

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    /**
     * From here on each getter and setter stores or returns the reference as given, with no
     * validation or conversion.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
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

    public String getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(String start_hour) {
        this.start_hour = start_hour;
    }

    public String getHero_nums() {
        return hero_nums;
    }

    public void setHero_nums(String hero_nums) {
        this.hero_nums = hero_nums;
    }

    public String getSkin_nums() {
        return skin_nums;
    }

    public void setSkin_nums(String skin_nums) {
        this.skin_nums = skin_nums;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getIs_rank() {
        return is_rank;
    }

    public void setIs_rank(String is_rank) {
        this.is_rank = is_rank;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getStart_times() {
        return start_times;
    }

    public void setStart_times(String start_times) {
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

    public String getImg_arry() {
        return img_arry;
    }

    public void setImg_arry(String img_arry) {
        this.img_arry = img_arry;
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

    public String getIs_error_compensation() {
        return is_error_compensation;
    }

    public void setIs_error_compensation(String is_error_compensation) {
        this.is_error_compensation = is_error_compensation;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getSegment_id() {
        return segment_id;
    }

    public void setSegment_id(String segment_id) {
        this.segment_id = segment_id;
    }

    public String getZhw_open() {
        return zhw_open;
    }

    public void setZhw_open(String zhw_open) {
        this.zhw_open = zhw_open;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    /**
     * Builds a one-line summary with each value in single quotes; a null field prints as 'null',
     * which reads the same as the text "null". region_name, zhw_open, devices, shfs and
     * is_discount are left out and never appear here. Example: type "1" with nothing else set
     * begins IssueDataBean{type='1', game_id='null', ...
     */
    @Override
    public String toString() {
        return "IssueDataBean{" +
                //** 基础数据 ** //
                "type='" + type + '\'' +
                ", game_id='" + game_id + '\'' +
                ", region_id='" + region_id + '\'' +
                ", server_id='" + server_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", login_name='" + login_name + '\'' +
                ", login_password='" + login_password + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", start_hour='" + start_hour + '\'' +
                ", hero_nums='" + hero_nums + '\'' +
                ", skin_nums='" + skin_nums + '\'' +
                ", segment='" + segment + '\'' +
                ", is_rank='" + is_rank + '\'' +
                ", system='" + system + '\'' +
                ", is_deposit='" + is_deposit + '\'' +
                ", deposit='" + deposit + '\'' +
                ", rent='" + rent + '\'' +
                ", start_times='" + start_times + '\'' +
                ", five_money='" + five_money + '\'' +
                ", ten_money='" + ten_money + '\'' +
                ", day_money='" + day_money + '\'' +
                ", week_money='" + week_money + '\'' +
                ", img_arry='" + img_arry + '\'' +
                ", no_speak='" + no_speak + '\'' +
                ", no_play='" + no_play + '\'' +
                ", is_error_compensation='" + is_error_compensation + '\'' +
                ", attribute='" + attribute + '\'' +
                ", level='" + level + '\'' +
                ", vip='" + vip + '\'' +
                ", spm='" + spm + '\'' +
                ", segment_id='" + segment_id + '\'' +
                ", character='" + character + '\'' +
                '}';
    }
}

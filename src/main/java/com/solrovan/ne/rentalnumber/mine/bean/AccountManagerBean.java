/*
 * Holds one page of the renter's orders as plain data read through getters: the outer object
 * carries only the list, each OrderListBean describes one order with its goods, times, money,
 * refund state and handover details, and each order nests a MoneyBean with the goods' prices. Only
 * remain_time has a setter, so it is the single value outside code can change after the object is
 * filled.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the renter's orders (the payload of the order list reply).
 */
public class AccountManagerBean {

    /**
     * Null unless filled; getOrder_list returns this same list, not a copy, so changes made
     * through it show here too.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {

        private int id;
        private String sn;
        private String title;
        private String goodsName;
        private String goods_img_url;
        /**
         * 1 for a QQ/WeChat account: the first tab then names the platform.
         */
        private int type;
        /**
         * 1 hands over a login name and password; 2 and 3 a link and an unlock code.
         */
        private int shfs;
        private int status;
        /**
         * The three times are kept as text exactly as received; any parsing or comparison is left
         * to the caller.
         */
        private String create_time;
        private String start_time;
        private String end_time;
        /**
         * Seconds left of the rent.
         */
        private int remain_time;
        private int hours;
        /**
         * Money is text here and in MoneyBean, so it keeps the format it came with but must be
         * parsed before any sum or comparison.
         */
        private String order_money;
        private int is_discount;
        /**
         * Returned as is by getTabs; with type 1 the platform is its first entry, so reading that
         * entry needs the list to be non-null and non-empty.
         */
        private List<String> tabs;
        private String refund_status;
        private String refund_desc;
        private String login_name;
        private String login_passwors;
        private String shq_url;
        private String unlock_code;
        /**
         * Stays null unless filled, so callers reading prices through getMoney need a null check.
         */
        private MoneyBean money;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getTitle() {
            return title;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoods_img_url() {
            return goods_img_url;
        }

        public int getType() {
            return type;
        }

        public int getShfs() {
            return shfs;
        }

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getRemain_time() {
            return remain_time;
        }

        /**
         * No range check: any int, zero or negative included, is stored as given.
         */
        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }

        public int getHours() {
            return hours;
        }

        public String getOrder_money() {
            return order_money;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public List<String> getTabs() {
            return tabs;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getRefund_desc() {
            return refund_desc;
        }

        public String getLogin_name() {
            return login_name;
        }

        public String getLogin_passwors() {
            return login_passwors;
        }

        public String getShq_url() {
            return shq_url;
        }

        public String getUnlock_code() {
            return unlock_code;
        }

        public MoneyBean getMoney() {
            return money;
        }

        /**
         * The prices of the goods the order is for.
         */
        public static class MoneyBean {

            /**
             * Every price here is held as text and must be parsed before use in arithmetic;
             * is_deposit and start_hour are the only int fields.
             */
            private String rent;
            private int is_deposit;
            private String deposit;
            private String five_money;
            private String ten_money;
            private String day_money;
            private String week_money;
            private int start_hour;

            public String getRent() {
                return rent;
            }

            public int getIs_deposit() {
                return is_deposit;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getFive_money() {
                return five_money;
            }

            public String getTen_money() {
                return ten_money;
            }

            public String getDay_money() {
                return day_money;
            }

            public String getWeek_money() {
                return week_money;
            }

            public int getStart_hour() {
                return start_hour;
            }
        }
    }
}

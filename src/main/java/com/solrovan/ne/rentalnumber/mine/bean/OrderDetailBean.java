/*
 * Holds one order for the order page. DataBean carries the order's identity, status, goods,
 * prices, rent time, handover details and parties, and its refund list holds one RefundBean per
 * refund request with the seller's and the platform's answers. How the handover is read depends on
 * shfs, and what the first tab names depends on type. Every field is read-only through its getter.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The details of one order, with its refund requests.
 */
public class OrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The numeric order id, kept apart from the text serial sn.
         */
        private int id;
        private String sn;
        /**
         * Numeric status for logic and status_txt as ready text; the two are filled side by side,
         * and nothing here keeps them in step.
         */
        private int status;
        private String status_txt;
        /**
         * 1 for a QQ/WeChat account: the first tab then names the platform.
         */
        private int type;
        /**
         * 1 hands over a login name and password; 2 and 3 a link and an unlock code.
         */
        private int shfs;
        private int game_id;
        private String game_name;
        private String goods_name;
        private String img_url;
        private List<String> tabs;
        private String rent;
        /**
         * is_discount is a flag read together with discount_rent; both are kept apart from rent.
         */
        private int is_discount;
        private String discount_rent;
        /**
         * A flag separate from is_discount, so the two discounts are recorded independently.
         */
        private int whether_vip_discount;
        private String deposit;
        private String red_package_money;
        /**
         * The amount as text, held apart from rent, deposit and red_package_money; nothing here
         * derives it from them.
         */
        private String order_money;
        private int hours;
        private String period;
        /**
         * When the rent ends, in seconds; the page counts down to it.
         */
        private int use_end_time;
        private String login_name;
        private String login_passwors;
        /**
         * The link and code read for shfs 2 and 3, in place of the login pair.
         */
        private String shq_url;
        private String unlock_code;
        private String shqid;
        private int buyer_id;
        private String buyer_name;
        /**
         * The renter's name; empty when the order is seen by its renter.
         */
        private String user;
        /**
         * A single refund id kept next to the full refund list; nothing here ties it to a
         * particular entry.
         */
        private int refund_id;
        /**
         * May be null or empty when the order has no refund; each RefundBean keeps its own status.
         */
        private List<RefundBean> refund;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public int getType() {
            return type;
        }

        public int getShfs() {
            return shfs;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public List<String> getTabs() {
            return tabs;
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

        public int getWhether_vip_discount() {
            return whether_vip_discount;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getRed_package_money() {
            return red_package_money;
        }

        public String getOrder_money() {
            return order_money;
        }

        public int getHours() {
            return hours;
        }

        public String getPeriod() {
            return period;
        }

        public int getUse_end_time() {
            return use_end_time;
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

        public String getShqid() {
            return shqid;
        }

        public int getBuyer_id() {
            return buyer_id;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getUser() {
            return user;
        }

        public int getRefund_id() {
            return refund_id;
        }

        public List<RefundBean> getRefund() {
            return refund;
        }

        /**
         * One refund request with its outcomes kept apart: status for the request as a whole,
         * refund_seller_result for the seller, and a message text each for the seller and the
         * platform.
         */
        public static class RefundBean {

            private String create_time;
            private String reson;
            private String desc;
            /**
             * 1 agreed, 0 in progress, -1 refused, -2 cancelled.
             */
            private int status;
            /**
             * 0 while the seller has not answered.
             */
            private int refund_seller_result;
            /**
             * Text kept beside refund_seller_result; admin_status_msg is the platform's
             * counterpart and has no numeric code of its own here.
             */
            private String seller_status_msg;
            private String admin_status_msg;
            /**
             * Two image lists kept apart, the request's own and those of the review; either may be
             * null when not filled.
             */
            private List<String> imgs;
            private List<String> audit_imgs;

            public String getCreate_time() {
                return create_time;
            }

            public String getReson() {
                return reson;
            }

            public String getDesc() {
                return desc;
            }

            public int getStatus() {
                return status;
            }

            public int getRefund_seller_result() {
                return refund_seller_result;
            }

            public String getSeller_status_msg() {
                return seller_status_msg;
            }

            public String getAdmin_status_msg() {
                return admin_status_msg;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<String> getAudit_imgs() {
                return audit_imgs;
            }
        }
    }
}

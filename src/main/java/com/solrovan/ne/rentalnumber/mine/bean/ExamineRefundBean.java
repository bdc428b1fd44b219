/*
 * Holds one refund request in a read-only tree. The outer bean wraps a single DataBean whose
 * fields describe the order, the renter's stated reson with images, the seller's answer and the
 * platform review. Each field has only a getter, and nothing in the class writes them, so every
 * value comes from whatever fills the private fields.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A refund request of an order as the seller reviews it.
 */
public class ExamineRefundBean {

    /**
     * Null unless filled from outside the class, so a caller checks getData() before reading any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String refund_id;
        private String name;
        private String order_sn;
        private String order_money;
        private String rent_time;
        private String create_time;
        private String login_name;
        private String login_password;
        private String reson;
        private String desc;
        /**
         * Images attached to the request; the list is null rather than empty when it was never
         * filled.
         */
        private List<String> refund_img;
        /**
         * 0 not answered yet, 1 agreed; other values refused.
         */
        private int refund_seller_result;
        /**
         * Text shown beside refund_seller_result; the numeric code above holds the decision
         * itself.
         */
        private String seller_status_msg;
        /**
         * The seller's images, kept apart from the request's own refund_img.
         */
        private List<String> refund_seller_imgs;
        /**
         * 0 waiting, 1 passed, -1 and -2 refused or cancelled.
         */
        private int admin_status;
        private String admin_status_msg;

        public String getRefund_id() {
            return refund_id;
        }

        public String getName() {
            return name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getRent_time() {
            return rent_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLogin_name() {
            return login_name;
        }

        public String getLogin_password() {
            return login_password;
        }

        public String getReson() {
            return reson;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getRefund_img() {
            return refund_img;
        }

        public int getRefund_seller_result() {
            return refund_seller_result;
        }

        public String getSeller_status_msg() {
            return seller_status_msg;
        }

        public List<String> getRefund_seller_imgs() {
            return refund_seller_imgs;
        }

        public int getAdmin_status() {
            return admin_status;
        }

        public String getAdmin_status_msg() {
            return admin_status_msg;
        }
    }
}

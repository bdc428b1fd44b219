/*
 * Carries one page of the seller's orders: a code string and data whose order_list holds the rows.
 * Each row joins the goods (id, goods_id, name, image, type, tabs), the order (serial number,
 * creation time, period, hours, money, remaining time) and its refund state. Only remain_time and
 * server have setters, so those two can change on a row after parsing while the rest keep the
 * parsed values.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's orders.
 */
public class SalerOrderListBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

            /**
             * id belongs to the row, goods_id to the goods; the two are separate fields and
             * nothing here links them.
             */
            private int id;
            private int goods_id;
            private String sn;
            private String goods_name;
            private String goods_img_url;
            /**
             * 1 for a QQ/WeChat account: the first tab then names the platform.
             */
            private int type;
            private String create_time;
            private String period;
            private List<String> tabs;
            private int hours;
            /**
             * Text; hours beside it is an int count.
             */
            private String order_money;
            /**
             * Seconds left of the rent; the list counts it down.
             */
            private int remain_time;
            /**
             * Refund state and its description are text, not codes.
             */
            private String refund_status;
            private String refund_desc;
            /**
             * The seller's remark on the goods.
             */
            private String server;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getSn() {
                return sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img_url() {
                return goods_img_url;
            }

            public int getType() {
                return type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPeriod() {
                return period;
            }

            public List<String> getTabs() {
                return tabs;
            }

            public int getHours() {
                return hours;
            }

            public String getOrder_money() {
                return order_money;
            }

            public int getRemain_time() {
                return remain_time;
            }

            /**
             * No bound is checked: a countdown that goes below 0 is stored as given.
             */
            public void setRemain_time(int remain_time) {
                this.remain_time = remain_time;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public String getRefund_desc() {
                return refund_desc;
            }

            public String getServer() {
                return server;
            }

            /**
             * Changes the remark on this row in memory only; nothing is sent from here.
             */
            public void setServer(String server) {
                this.server = server;
            }
        }
    }
}

/*
 * Reply to creating a recharge order: a code string and, in data, the new order's numeric id and
 * its amount as text; data is null if never filled.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * A recharge order just created, to be paid next.
 */
public class RechargeOrderBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int order_id;
        private String money;

        public int getOrder_id() {
            return order_id;
        }

        public String getMoney() {
            return money;
        }
    }
}

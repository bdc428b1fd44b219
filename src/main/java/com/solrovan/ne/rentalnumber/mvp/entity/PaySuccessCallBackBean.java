/*
 * Wraps a data part of three integers, type, shfs and order_id, read through getters. The class
 * assigns none of them, so unset values read as 0.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class PaySuccessCallBackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private int shfs;
        private int order_id;

        public int getType() {
            return type;
        }

        public int getShfs() {
            return shfs;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}

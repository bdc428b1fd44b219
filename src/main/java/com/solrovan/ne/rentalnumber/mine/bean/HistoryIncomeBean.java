/*
 * Wraps a list of income entries, each holding a label, an amount and an order count, kept in the
 * list's order.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The seller's income over past periods, one entry per chart column.
 */
public class HistoryIncomeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * A float, unlike the text amounts of the other beans, so it can be used as a number
         * directly.
         */
        private float money;
        private int order_num;

        public String getTitle() {
            return title;
        }

        public float getMoney() {
            return money;
        }

        public int getOrder_num() {
            return order_num;
        }
    }
}

/*
 * Reads one count from data.total, which stays 0 when the key is missing, the same as a real zero.
 */
package com.solrovan.ne.rentalnumber.issue.bean;

public class OrderTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;

        public int getTotal() {
            return total;
        }
    }
}

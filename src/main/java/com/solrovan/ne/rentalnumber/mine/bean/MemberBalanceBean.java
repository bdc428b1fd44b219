/*
 * Wraps the user's balance, kept as text inside a single DataBean.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class MemberBalanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}

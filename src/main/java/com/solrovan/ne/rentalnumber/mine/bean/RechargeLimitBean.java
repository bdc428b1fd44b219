package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The withdrawal rules: the least amount, the withdrawals allowed a month and those made this
 * month.
 */
public class RechargeLimitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private String recharge_limit;
        private int withdrawals_num;

        public int getCount() {
            return count;
        }

        public String getRecharge_limit() {
            return recharge_limit;
        }

        public int getWithdrawals_num() {
            return withdrawals_num;
        }
    }
}

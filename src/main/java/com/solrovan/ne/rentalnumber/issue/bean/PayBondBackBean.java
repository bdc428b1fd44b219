package com.solrovan.ne.rentalnumber.issue.bean;

/**
 * The balance and the deposits a seller pays to publish accounts, as decimal strings.
 */
public class PayBondBackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;
        private String per_goods_deposit;
        private String total_goods_deposit;

        public String getBalance() {
            return balance;
        }

        public String getPer_goods_deposit() {
            return per_goods_deposit;
        }

        public String getTotal_goods_deposit() {
            return total_goods_deposit;
        }
    }
}

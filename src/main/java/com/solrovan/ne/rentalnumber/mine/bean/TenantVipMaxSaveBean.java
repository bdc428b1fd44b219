package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * What a membership plan would save the renter.
 */
public class TenantVipMaxSaveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String top_save_money;

        public String getTop_save_money() {
            return top_save_money;
        }
    }
}

/*
 * Wraps a data part holding one is_vip integer, which reads as 0 if unset.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class GetTenantIsVipBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int is_vip;

        public int getIs_vip() {
            return is_vip;
        }
    }
}

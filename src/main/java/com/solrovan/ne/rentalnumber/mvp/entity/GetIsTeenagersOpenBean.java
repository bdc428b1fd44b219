/*
 * Wraps a data part with an is_open string and an is_top integer, read only through getters. Unset
 * fields read as null or 0.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class GetIsTeenagersOpenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String is_open;
        private int is_top;

        public String getIs_open() {
            return is_open;
        }

        public int getIs_top() {
            return is_top;
        }
    }
}

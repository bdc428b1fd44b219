/*
 * Holds a response with one data object whose only value is the img string.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class PublicNumberBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}

/*
 * Wraps one article under data. create_time stays the server's text and is never parsed here, and
 * a missing data key leaves getData null.
 */
package com.solrovan.ne.rentalnumber.bean;

/**
 * An article: title, time and HTML content.
 */
public class WebBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.solrovan.ne.rentalnumber.issue.bean;

/**
 * A notice text (the terms shown before registering or publishing).
 */
public class AttentionsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}

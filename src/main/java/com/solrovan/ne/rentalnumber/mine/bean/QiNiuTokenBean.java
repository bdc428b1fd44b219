package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * An upload token of the image storage, and the domain the uploaded files are then served from.
 */
public class QiNiuTokenBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String upload_token;
        private String domainName;

        public String getUpload_token() {
            return upload_token;
        }

        public String getDomainName() {
            return domainName;
        }
    }
}

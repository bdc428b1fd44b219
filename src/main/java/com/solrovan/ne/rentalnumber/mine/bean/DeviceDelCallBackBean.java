package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The reply of removing devices: a new session token.
 */
public class DeviceDelCallBackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}

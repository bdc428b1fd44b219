/*
 * Reply carrying a code and, in data, the six values a WeChat Pay request from the app is built
 * from: app id, partner id, prepay id, nonce, timestamp and signature.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The parameters of a WeChat Pay request.
 */
public class RechargeWxBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        /**
         * The signature covers the other values, so they are to be passed on unchanged, the
         * timestamp included.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

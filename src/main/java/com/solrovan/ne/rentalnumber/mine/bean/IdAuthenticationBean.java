/*
 * Holds a reply with a code and a message, plus a DataBean echoing the submitted real name and ID
 * card number.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The reply of submitting the real name and ID card number.
 */
public class IdAuthenticationBean {

    /**
     * The code is text, so comparing it needs equals rather than ==.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realname;
        private String IDCard;

        public String getRealname() {
            return realname;
        }

        public String getIDCard() {
            return IDCard;
        }
    }
}

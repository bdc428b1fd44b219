/*
 * Holds a response with a code, a message and a data part giving an is_mark integer, a real name
 * and an ID card number. Only getters exist, so an unset field reads as null or 0.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class GetIdCardBindStateBean {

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

        private int is_mark;
        private String realname;
        private String IDCard;

        public int getIs_mark() {
            return is_mark;
        }

        public String getRealname() {
            return realname;
        }

        public String getIDCard() {
            return IDCard;
        }
    }
}

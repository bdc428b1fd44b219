package com.solrovan.ne.rentalnumber.bean;

/**
 * The envelope with an int error code: 0 is success; 301 and 302 mean the login is gone, which the
 * subscribers handle without showing msg.
 */
public class BaseResultBean {
    private int error;
    private String msg;

    public boolean isSuccess() {
        return error == 0;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

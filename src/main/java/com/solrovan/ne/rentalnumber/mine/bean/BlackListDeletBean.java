package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The reply of removing a renter from the blacklist.
 */
public class BlackListDeletBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}

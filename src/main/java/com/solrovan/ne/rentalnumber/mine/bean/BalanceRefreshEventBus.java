package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * Posted on EventBus when a page may have changed the balance; code is the request or result code
 * of that page.
 */
public class BalanceRefreshEventBus {

    private int code;

    public BalanceRefreshEventBus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * Posted on EventBus after the pay password was set or changed.
 */
public class ChangePasswordBean {

    private boolean success;

    public ChangePasswordBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * Posted on EventBus after the pay password was set again.
 */
public class SetPasswordBean {

    private boolean success;

    public SetPasswordBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

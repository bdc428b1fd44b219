/*
 * Bundles a page number, a state code and a tenant flag, set in one constructor and changeable
 * later through setters.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class OrderInfoCallBackBean {
    private int stateCode;
    private int page;
    private boolean isTenant;

    /**
     * Parameter order is page, stateCode, isTenant, not the field order, so positional calls must
     * follow this list.
     */
    public OrderInfoCallBackBean(int page, int stateCode,boolean isTenant) {
        this.stateCode = stateCode;
        this.page = page;
        this.isTenant = isTenant;
    }

    public boolean isTenant() {
        return isTenant;
    }

    public void setTenant(boolean tenant) {
        isTenant = tenant;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}

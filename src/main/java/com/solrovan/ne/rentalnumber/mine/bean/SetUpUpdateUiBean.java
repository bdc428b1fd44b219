/*
 * Carries one boolean set by the constructor; the public field and its accessors read and replace
 * the same value.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class SetUpUpdateUiBean {

    /**
     * 是否有最新的版本
     */
    public boolean isNewUpdate;

    public SetUpUpdateUiBean(boolean isNewUpdate) {
        this.isNewUpdate = isNewUpdate;
    }

    public boolean isNewUpdate() {
        return isNewUpdate;
    }

    public void setNewUpdate(boolean newUpdate) {
        isNewUpdate = newUpdate;
    }
}

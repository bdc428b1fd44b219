/*
 * Carries one refresh flag set at construction, which can be read and written through the public
 * field or the accessor pair.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class SearchSynDataBean {

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isRefresh;

    public SearchSynDataBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}

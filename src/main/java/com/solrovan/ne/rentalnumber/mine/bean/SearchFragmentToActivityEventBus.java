package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * Tells the goods search page which status tab to refresh: 9 the search, -1 all, 0, 1 or 2, 3.
 */
public class SearchFragmentToActivityEventBus {

    private int status;

    public int getStatus() {
        return status;
    }
}

/*
 * Wraps a single search string in a public, mutable field.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class SearchContentBean {
    public String content;

    public SearchContentBean(String content) {
        this.content = content;
    }
}

/*
 * Carries the notices as a list of id and title pairs; a missing data key leaves the list null,
 * not empty.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class NoticeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

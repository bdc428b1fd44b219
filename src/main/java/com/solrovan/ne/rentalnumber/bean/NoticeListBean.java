/*
 * Holds notice bodies as id and content pairs, the same id-keyed shape as NoticeBean's titles.
 * Absent keys leave the list null and ids 0.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class NoticeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * The notice as HTML.
         */
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}

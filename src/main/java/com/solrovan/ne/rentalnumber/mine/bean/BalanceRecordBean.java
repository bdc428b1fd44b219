/*
 * Wraps a reply code and a page of balance records: getData gives the total page count and the
 * rows, each with a status name, a time and an amount, all as text.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.ArrayList;

public class BalanceRecordBean {

    /**
     * A String, so it must be compared with equals rather than ==.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored as received, not computed from list.
         */
        private int totalPage;
        /**
         * An ArrayList, as MyBalanceListRecyclerViewAdapter takes one.
         */
        private ArrayList<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String status_name;
            private String create_time;
            private String fund_money;

            public String getStatus_name() {
                return status_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFund_money() {
                return fund_money;
            }
        }
    }
}

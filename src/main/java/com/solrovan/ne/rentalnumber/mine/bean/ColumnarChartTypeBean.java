/*
 * getData gives the overall income and count with one ListBean per month.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The seller's income by month, for the column charts.
 */
public class ColumnarChartTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_income;
        private int total_num;
        private List<ListBean> list;

        public String getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Month label kept as text as received.
             */
            private String month;
            /**
             * A double per month, unlike the text total in DataBean, so monthly values can feed
             * arithmetic directly while the overall total needs parsing first.
             */
            private double total_income;
            private int total_num;

            public String getMonth() {
                return month;
            }

            public double getTotal_income() {
                return total_income;
            }

            public int getTotal_num() {
                return total_num;
            }
        }
    }
}

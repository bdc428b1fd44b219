package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The seller's income of one day by hour, for the line charts.
 */
public class LineChartTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A word the chart tooltip shows with each value.
     */
    public static class DataBean {

        private String w;
        private String total_income;
        private int total_num;
        /**
         * One entry per hour, in order.
         */
        private List<ListBean> list;

        public String getW() {
            return w;
        }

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

            private double total_income;
            private int total_num;

            public double getTotal_income() {
                return total_income;
            }

            public int getTotal_num() {
                return total_num;
            }
        }
    }
}

/*
 * Holds three income figures, for today, this week and this month, each as text inside one
 * DataBean.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The seller's income of today, this week and this month.
 */
public class MemberIncomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The amounts stay strings, so they can be shown as given; summing them needs parsing.
         */
        private String today;
        private String week;
        private String month;

        public String getToday() {
            return today;
        }

        public String getWeek() {
            return week;
        }

        public String getMonth() {
            return month;
        }
    }
}

/*
 * Describes the offered plans as a list of ListBean entries inside a static DataBean. The outer
 * class declares no fields, so the list is reached only through a DataBean instance.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The membership plans offered.
 */
public class MaxHaoDataBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String tab;
            /**
             * 1 for a first-charge offer.
             */
            private int type;
            private String price;
            /**
             * The plan's length in months, and the only numeric plan field besides type; price and
             * money stay text.
             */
            private int month;
            private String money;
            private String text;

            public String getTab() {
                return tab;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public int getMonth() {
                return month;
            }

            public String getMoney() {
                return money;
            }

            public String getText() {
                return text;
            }
        }
    }
}

/*
 * Holds one page of the user's recharge history: data carries a page count and the rows, each row
 * a serial number, a creation time and an amount, all three as text. Only getters exist, so a
 * field never filled reads as null, or 0 for the int.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.ArrayList;

/**
 * A page of the user's recharges.
 */
public class RechargeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int all_page;
        /**
         * An ArrayList, as MyRechargeListAdapter takes one.
         */
        private ArrayList<RechargeDataListBean> recharge_list;

        public int getAll_page() {
            return all_page;
        }

        public ArrayList<RechargeDataListBean> getRecharge_list() {
            return recharge_list;
        }

        public static class RechargeDataListBean {

            private String sn;
            private String create_time;
            private String money;

            public String getSn() {
                return sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

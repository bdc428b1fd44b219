/*
 * Carries one page of frozen deposits. The wrapper's DataBean holds the page count and the
 * entries, each with an order number, a time and an amount as text.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.ArrayList;

/**
 * A page of the deposits frozen in the user's balance.
 */
public class FreezeMoneyListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The count of pages, not of entries; reads 0 when never filled.
         */
        private int all_page;
        /**
         * An ArrayList, as MyFreezeListAdapter takes one.
         */
        private ArrayList<DepositListBean> deposit_list;

        public int getAll_page() {
            return all_page;
        }

        public ArrayList<DepositListBean> getDeposit_list() {
            return deposit_list;
        }

        public static class DepositListBean {

            private String order_sn;
            private String create_time;
            /**
             * The amount stays a string, so any arithmetic needs parsing first.
             */
            private String money;

            public String getOrder_sn() {
                return order_sn;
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

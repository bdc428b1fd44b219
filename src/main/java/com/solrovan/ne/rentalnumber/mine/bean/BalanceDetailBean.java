/*
 * getData gives a DataBeanX holding the balance, the paging counts and the rows of changes.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The balance with a page of its changes.
 */
public class BalanceDetailBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Both levels name their field data: BalanceDetailBean.getData returns this wrapper, while its
     * own getData returns the list of rows.
     */
    public static class DataBeanX {

        private String balance;
        /**
         * Both counts are stored as received, not derived from the size of data.
         */
        private int total_count;
        private int page_count;
        private List<DataBean> data;

        public String getBalance() {
            return balance;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getPage_count() {
            return page_count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String remark;
            private String create_time;
            /**
             * Signed amount, e.g. "+10.00" or "-5.00".
             */
            private String money;

            public String getRemark() {
                return remark;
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

/*
 * Reads the user's red envelopes: data wraps one list, and each entry holds only text, namely the
 * amount taken off, a price remark, a title, a remark and a time remark, so it can be shown
 * without formatting.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The user's red envelopes (coupons).
 */
public class RedpListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Text, not a number: parse it before any arithmetic.
             */
            private String reduce;
            private String price_remark;
            private String title;
            private String remark;
            private String time_remark;

            public String getReduce() {
                return reduce;
            }

            public String getPrice_remark() {
                return price_remark;
            }

            public String getTitle() {
                return title;
            }

            public String getRemark() {
                return remark;
            }

            public String getTime_remark() {
                return time_remark;
            }
        }
    }
}

package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The renewals of an order.
 */
public class ReletListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int hours;
        private String goods_money;
        /**
         * Start and end of the renewal, in seconds since the epoch.
         */
        private int start_time;
        private int use_end_time;

        public int getHours() {
            return hours;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getUse_end_time() {
            return use_end_time;
        }
    }
}

package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The customer service contact: the chat address and the working hours.
 */
public class OnlineCustomBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String hx;
        private String work_time;

        public String getHx() {
            return hx;
        }

        public String getWork_time() {
            return work_time;
        }
    }
}

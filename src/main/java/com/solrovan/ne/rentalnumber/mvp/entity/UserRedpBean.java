/*
 * Holds a response whose data is a list of entries. Each entry exposes three ints (id, status,
 * red_package_type) and five text fields through getters only. No method here sets a field, so
 * every value comes from outside this class.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

import java.util.List;

public class UserRedpBean {

    /**
     * Stays null unless filled from outside, and getData hands back this same list rather than a
     * copy, so callers check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String reduce;
        private int red_package_type;
        private String price_remark;
        private String title;
        private String remark;
        private String time_remark;
        private int status;

        public int getId() {
            return id;
        }

        public String getReduce() {
            return reduce;
        }

        public int getRed_package_type() {
            return red_package_type;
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

        public int getStatus() {
            return status;
        }
    }
}

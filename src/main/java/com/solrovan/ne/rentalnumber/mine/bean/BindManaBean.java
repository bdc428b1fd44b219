package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The third-party accounts bound to the user, one entry per platform.
 */
public class BindManaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * "WX" or "QQ".
     */
    public static class DataBean {

        private String type;
        /**
         * true when bound.
         */
        private boolean status;
        private String nickname;

        public String getType() {
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public String getNickname() {
            return nickname;
        }
    }
}

package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * Whether the user has set a pay password.
 */
public class PasswordStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }
}

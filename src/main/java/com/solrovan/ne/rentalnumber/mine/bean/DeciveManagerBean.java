package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The devices logged in to the user's account.
 */
public class DeciveManagerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String model;
        private String mac;
        /**
         * Compared with the id of this phone, which cannot be removed.
         */
        private String uniq_id;
        /**
         * Whether the row is ticked for removal; kept on the page only.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getMac() {
            return mac;
        }

        public String getUniq_id() {
            return uniq_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

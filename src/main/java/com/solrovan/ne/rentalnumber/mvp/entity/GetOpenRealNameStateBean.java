/*
 * Wraps a data part listing five sections, each a MarkBean with one integer mark, all read only
 * through getters. A section absent from the data reads as null, so calling getMark on it throws
 * NullPointerException.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class GetOpenRealNameStateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each part (login, goods, order, recharge, withdraw) says by mark == 1 that real-name
     * verification is on for it.
     */
    public static class DataBean {

        private MarkBean login;
        private MarkBean goods;
        private MarkBean order;
        private MarkBean recharge;
        private MarkBean withdraw;

        public MarkBean getLogin() {
            return login;
        }

        public MarkBean getGoods() {
            return goods;
        }

        public MarkBean getOrder() {
            return order;
        }

        public MarkBean getRecharge() {
            return recharge;
        }

        public MarkBean getWithdraw() {
            return withdraw;
        }

        public static class MarkBean {

            /**
             * An unset mark reads as 0, which is not 1, so the section counts as off.
             */
            private int mark;

            public int getMark() {
                return mark;
            }
        }
    }
}

/*
 * Carries a reply code with one page of frozen amounts. DataBean holds the page count and the
 * list, and each entry has an id, an update time, a remark, a return flag and an amount.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's frozen amounts.
 */
public class NumOwnerFreezeBean {

    /**
     * The reply code is text and sits at the top level, next to data rather than inside it.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The count of pages, not of entries; 0 if not filled.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String update_time;
            private String remark;
            /**
             * 0, 1 or 2: whether the amount was returned.
             */
            private int is_return;
            /**
             * The amount as text, read as given.
             */
            private String money;

            public int getId() {
                return id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getRemark() {
                return remark;
            }

            public int getIs_return() {
                return is_return;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

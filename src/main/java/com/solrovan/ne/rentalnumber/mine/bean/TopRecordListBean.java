/*
 * Carries one page of the seller's orders of extras: data holds total, totalPage and rows naming
 * the goods (goods_id, title), the extra (props_id, name, prop), the price as text and the
 * creation time.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's orders of paid extras, each payable again from the list.
 */
public class TopRecordListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total and totalPage are separate values, not derived from the list size here.
         */
        private int total;
        private int totalPage;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * goods_id and props_id identify the goods and the extra of the row; there is no id of
             * the order itself.
             */
            private int goods_id;
            private String title;
            private int props_id;
            private String name;
            private String prop;
            /**
             * Price as text; parse it before summing.
             */
            private String money;
            private String create_time;

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public int getProps_id() {
                return props_id;
            }

            public String getName() {
                return name;
            }

            public String getProp() {
                return prop;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}

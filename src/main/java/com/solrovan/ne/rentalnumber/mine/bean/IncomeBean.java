/*
 * Describes income over one period on two levels. DataBean carries the totals and paging counts,
 * and its list holds one ListBean per goods with that goods' own profit and order count. Every
 * field is read-only except the goods remark, which setGoods_remark can replace after the object
 * is filled.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The seller's income of a day, week or month, with a page of the goods that earned it.
 */
public class IncomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The count of entries over all pages, as opposed to totalPage, which is the number of
         * pages.
         */
        private int total;
        private int totalPage;
        /**
         * Total profit as text, while order_count is an int; both sum the same period, in
         * different types.
         */
        private String profit_count;
        private int order_count;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public String getProfit_count() {
            return profit_count;
        }

        public int getOrder_count() {
            return order_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String sn;
            private String img_url;
            private String create_time;
            private String name;
            private String title;
            private String login_name;
            private String rent;
            private int purchase_num;
            /**
             * -1 refused, 0 waiting for review, 1 passed, 2 sold, 3 off the shelf, 4 deleted.
             */
            private int status;
            /**
             * The per-goods counterpart of profit_count, as text; goods_order_num is the per-goods
             * counterpart of order_count.
             */
            private String goods_profit;
            private int goods_order_num;
            private String goods_remark;

            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getLogin_name() {
                return login_name;
            }

            public String getRent() {
                return rent;
            }

            public int getPurchase_num() {
                return purchase_num;
            }

            public int getStatus() {
                return status;
            }

            public String getGoods_profit() {
                return goods_profit;
            }

            public int getGoods_order_num() {
                return goods_order_num;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            /**
             * The only setter in the bean; every other value stays as it was filled.
             */
            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
            }
        }
    }
}

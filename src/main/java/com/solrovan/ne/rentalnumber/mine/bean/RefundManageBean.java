/*
 * Carries one page of refund requests on the seller's side: data holds a total, a page count and
 * the rows. Each row gives three ids (its own, the order's and the buyer's), repeats the order's
 * serial number, image, title, creation time, money, hours, deposit and rent time, and ends with
 * the status and the seller's result as text.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the refund requests on the seller's orders.
 */
public class RefundManageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total and totalPage come as separate values; neither is computed from the other or from
         * the list size here.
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

            private int id;
            private int order_id;
            private int buyer_id;
            private String sn;
            private String img_url;
            private String title;
            private String create_time;
            /**
             * Money and deposit are text; parse them before arithmetic.
             */
            private String order_money;
            private int hours;
            private String deposit;
            private String rent_time;
            /**
             * Text here, while RefundRecordBean keeps status as an int, so the two are compared
             * differently.
             */
            private String status;
            private String refund_seller_result;

            public int getId() {
                return id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getBuyer_id() {
                return buyer_id;
            }

            public String getSn() {
                return sn;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getOrder_money() {
                return order_money;
            }

            public int getHours() {
                return hours;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getRent_time() {
                return rent_time;
            }

            public String getStatus() {
                return status;
            }

            public String getRefund_seller_result() {
                return refund_seller_result;
            }
        }
    }
}

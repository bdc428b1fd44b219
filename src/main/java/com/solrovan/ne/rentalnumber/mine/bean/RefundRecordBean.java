/*
 * Carries one page of the renter's refund requests: data holds only the rows, with no total or
 * page count, so where the history ends must be judged from the rows returned. Each row has an id,
 * the order's serial number, image, title, time, money, hours, deposit and rent time, and a
 * numeric status.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the renter's refund requests.
 */
public class RefundRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String sn;
            private String img_url;
            private String title;
            private String create_time;
            /**
             * Money and deposit stay text; parse them before arithmetic.
             */
            private String order_money;
            private int hours;
            private String deposit;
            private String rent_time;
            /**
             * An int, unlike the text status of RefundManageBean, so values are compared as
             * numbers.
             */
            private int status;

            public int getId() {
                return id;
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

            public int getStatus() {
                return status;
            }
        }
    }
}

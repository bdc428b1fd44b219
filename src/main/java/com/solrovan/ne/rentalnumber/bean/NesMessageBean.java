package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

/**
 * A page of the user's messages.
 */
public class NesMessageBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int total_page;
        private List<DataBean> data;

        public int getTotal_page() {
            return total_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String content;
            private String create_time;
            /**
             * What the message is about, e.g. "new_order" or "buyer_apply_refund"; it decides the
             * screen a tap opens.
             */
            private String type;
            /**
             * The order or goods id the message is about; 0 when none.
             */
            private int service_id;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType() {
                return type;
            }

            public int getService_id() {
                return service_id;
            }
        }
    }
}

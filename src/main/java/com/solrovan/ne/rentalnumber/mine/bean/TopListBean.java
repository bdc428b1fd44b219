/*
 * Carries the data of the extras screen: a message, the seller's goods and the extras on sale.
 * Each goods row has its id, title, rent as text, a rent count and, in has, the extras it already
 * holds with type, name and end time; each props_list entry has an id, a name and a price as text.
 * Nothing here links a has entry to a props_list entry.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The seller's goods with the paid extras each already has, and the extras on sale.
 */
public class TopListBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsBean> goods;
        private List<PropsListBean> props_list;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<PropsListBean> getProps_list() {
            return props_list;
        }

        public static class GoodsBean {

            private int id;
            private String title;
            private String rent;
            /**
             * An int count, while rent beside it is text.
             */
            private int rent_times;
            private List<HasBean> has;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRent() {
                return rent;
            }

            public int getRent_times() {
                return rent_times;
            }

            public List<HasBean> getHas() {
                return has;
            }

            /**
             * An extra the goods has: type 1 trade volume, 2 top placement.
             */
            public static class HasBean {

                private int type;
                private String name;
                /**
                 * Text, shown as given; nothing here compares it as a date.
                 */
                private String end_time;

                public int getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }

        public static class PropsListBean {

            /**
             * TopRecordListBean rows refer to an extra by props_id.
             */
            private int id;
            private String props_name;
            /**
             * Price as text; parse it before arithmetic.
             */
            private String money;

            public int getId() {
                return id;
            }

            public String getProps_name() {
                return props_name;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

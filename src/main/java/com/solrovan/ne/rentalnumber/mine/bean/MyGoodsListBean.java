/*
 * Models one page of the seller's goods. DataBean carries the totals and the list, and each
 * ListBean describes one goods with its login details, region and server, rent, status and a list
 * of paid extras in PropsBean. Unlike most beans here, several fields can be rewritten after
 * filling through setters: the title, login name, rent and remark on a goods, and the name and
 * type on an extra. This lets the page's objects be changed in place.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's own goods.
 */
public class MyGoodsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Entries over all pages; totalPage is the count of pages.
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
            /**
             * The kind of game: "手游", "端游", "影视" or "加速器".
             */
            private String type;
            /**
             * The numeric game id, kept beside the kind of game held as text in type.
             */
            private int game_id;
            private String name;
            private String title;
            private String sn;
            private String img_url;
            private String create_time;
            private String login_name;
            private String login_password;
            private String region;
            private String server;
            /**
             * Rent as text, read as given; setRent replaces it in place.
             */
            private String rent;
            private int purchase_num;
            /**
             * A plain int that reads 0 when not filled.
             */
            private int status;
            private String goods_remark;
            /**
             * Each extra has its own end time, so one goods can hold several extras with different
             * expiries.
             */
            private List<PropsBean> props;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            /**
             * title, login_name, rent and goods_remark are the only goods fields with setters;
             * every other goods field stays as filled.
             */
            public void setTitle(String title) {
                this.title = title;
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

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getLogin_password() {
                return login_password;
            }

            public String getRegion() {
                return region;
            }

            public String getServer() {
                return server;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public int getPurchase_num() {
                return purchase_num;
            }

            public int getStatus() {
                return status;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
            }

            public List<PropsBean> getProps() {
                return props;
            }

            /**
             * A paid extra of the goods: type 1 trade volume, 2 top placement.
             */
            public static class PropsBean {

                private String name;
                private int type;
                /**
                 * End time as text with no setter, while name and type can be rewritten.
                 */
                private String end_time;

                public String getName() {
                    return name;
                }

                /**
                 * The two setters work independently, so changing the kind of an extra means
                 * setting type as well as name.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }
    }
}

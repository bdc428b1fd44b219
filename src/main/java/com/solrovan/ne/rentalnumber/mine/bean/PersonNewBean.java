/*
 * Holds a counts-summary response: a String code, a msg and a DataBean that splits numbers into a
 * seller block, a buyer block and an overall total. The seller block holds a total, an OrderBean
 * of order counts and a GoodsBean of goods counts. The buyer block holds a total and an OrderBeanX
 * with the same three order counts as OrderBean. Nothing here computes or checks any sum, so every
 * relation between the numbers exists only in whatever data is stored.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The outer envelope. Reaching a count means checking data, then seller or buyer, then their order
 * or goods, and each of these may be null if never set.
 */
public class PersonNewBean {

    /**
     * code : 0
     * msg : success
     * data : {"seller":{"seller_total":34,"order":{"rent_num":2,"finish_num":0,"refund_num":0},"goods":{"refuse_num":0,"verify_num":6,"sale_num":4,"rent_num":22,"down_num":2}},"buyer":{"buyer_total":65,"order":{"rent_num":2,"finish_num":2,"refund_num":2}},"total":99}
     */

    private String code;
    private String msg;
    private DataBean data;

    /**
     * code is a String here, not an int as in EditIssueBean, so a success check compares text such
     * as "0" with equals, not with ==.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the seller block, the buyer block and an int total. The total is stored, not
     * computed, and changes only through setTotal.
     */
    public static class DataBean {
        /**
         * seller : {"seller_total":34,"order":{"rent_num":2,"finish_num":0,"refund_num":0},"goods":{"refuse_num":0,"verify_num":6,"sale_num":4,"rent_num":22,"down_num":2}}
         * buyer : {"buyer_total":65,"order":{"rent_num":2,"finish_num":2,"refund_num":2}}
         * total : 99
         */

        private SellerBean seller;
        private BuyerBean buyer;
        /**
         * In the sample, total 99 equals seller_total 34 plus buyer_total 65, but nothing
         * recomputes it when either side changes.
         */
        private int total;

        public SellerBean getSeller() {
            return seller;
        }

        public void setSeller(SellerBean seller) {
            this.seller = seller;
        }

        public BuyerBean getBuyer() {
            return buyer;
        }

        public void setBuyer(BuyerBean buyer) {
            this.buyer = buyer;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The seller side carries both order counts and goods counts, while BuyerBean carries
         * order counts only.
         */
        public static class SellerBean {
            /**
             * seller_total : 34
             * order : {"rent_num":2,"finish_num":0,"refund_num":0}
             * goods : {"refuse_num":0,"verify_num":6,"sale_num":4,"rent_num":22,"down_num":2}
             */

            private int seller_total;
            private OrderBean order;
            /**
             * In the sample, the five goods counts sum to 0 + 6 + 4 + 22 + 2 = 34, the same as
             * seller_total. That match exists only in the data and is not enforced here.
             */
            private GoodsBean goods;

            public int getSeller_total() {
                return seller_total;
            }

            public void setSeller_total(int seller_total) {
                this.seller_total = seller_total;
            }

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            /**
             * Three order counts. OrderBeanX below has the same three fields but is a separate
             * class, so an OrderBean cannot be passed where an OrderBeanX is expected.
             */
            public static class OrderBean {
                /**
                 * rent_num : 2
                 * finish_num : 0
                 * refund_num : 0
                 */

                private int rent_num;
                private int finish_num;
                private int refund_num;

                public int getRent_num() {
                    return rent_num;
                }

                public void setRent_num(int rent_num) {
                    this.rent_num = rent_num;
                }

                public int getFinish_num() {
                    return finish_num;
                }

                public void setFinish_num(int finish_num) {
                    this.finish_num = finish_num;
                }

                public int getRefund_num() {
                    return refund_num;
                }

                public void setRefund_num(int refund_num) {
                    this.refund_num = refund_num;
                }
            }

            /**
             * GoodsBean and OrderBean each have their own rent_num; they are separate values, 22
             * and 2 in the sample.
             */
            public static class GoodsBean {
                /**
                 * refuse_num : 0
                 * verify_num : 6
                 * sale_num : 4
                 * rent_num : 22
                 * down_num : 2
                 */
                private int refuse_num;
                private int verify_num;
                private int sale_num;
                private int rent_num;
                private int down_num;

                public int getRefuse_num() {
                    return refuse_num;
                }

                public void setRefuse_num(int refuse_num) {
                    this.refuse_num = refuse_num;
                }

                public int getVerify_num() {
                    return verify_num;
                }

                public void setVerify_num(int verify_num) {
                    this.verify_num = verify_num;
                }

                public int getSale_num() {
                    return sale_num;
                }

                public void setSale_num(int sale_num) {
                    this.sale_num = sale_num;
                }

                public int getRent_num() {
                    return rent_num;
                }

                public void setRent_num(int rent_num) {
                    this.rent_num = rent_num;
                }

                public int getDown_num() {
                    return down_num;
                }

                public void setDown_num(int down_num) {
                    this.down_num = down_num;
                }
            }
        }

        /**
         * The buyer side: a total and one OrderBeanX. The sample's buyer_total 65 is not the sum
         * of its order counts, 2 + 2 + 2 = 6, so the total cannot be rebuilt from them.
         */
        public static class BuyerBean {
            /**
             * buyer_total : 65
             * order : {"rent_num":2,"finish_num":2,"refund_num":2}
             */

            private int buyer_total;
            private OrderBeanX order;

            public int getBuyer_total() {
                return buyer_total;
            }

            public void setBuyer_total(int buyer_total) {
                this.buyer_total = buyer_total;
            }

            public OrderBeanX getOrder() {
                return order;
            }

            public void setOrder(OrderBeanX order) {
                this.order = order;
            }

            /**
             * Mirrors OrderBean field for field, so any change to one's fields has to be made in
             * the other for both to stay alike.
             */
            public static class OrderBeanX {
                /**
                 * rent_num : 2
                 * finish_num : 2
                 * refund_num : 2
                 */

                private int rent_num;
                private int finish_num;
                private int refund_num;

                public int getRent_num() {
                    return rent_num;
                }

                public void setRent_num(int rent_num) {
                    this.rent_num = rent_num;
                }

                public int getFinish_num() {
                    return finish_num;
                }

                public void setFinish_num(int finish_num) {
                    this.finish_num = finish_num;
                }

                public int getRefund_num() {
                    return refund_num;
                }

                /**
                 * A plain assignment with no range check, so a negative count is stored as given.
                 */
                public void setRefund_num(int refund_num) {
                    this.refund_num = refund_num;
                }
            }
        }
    }
}

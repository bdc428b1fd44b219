/*
 * Gathers what the profile page needs into one tree. DataBean holds the profile, the money figures
 * and the membership flags. MessageBean nests the unread counts by side: order counts under buyer,
 * and order and goods counts under seller. OrderBean is shared by both sides, so its three counts
 * are renter counts under buyer and seller counts under seller. Only the account can be changed
 * after filling, through setAccount.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The user's profile with balance, income, memberships and the counts behind the badges of the
 * "mine" page.
 */
public class MemberInfoBean {

    /**
     * Null unless filled; every read of the profile goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String img_url;
        /**
         * 0 and 1 male, 2 female.
         */
        private int sex;
        /**
         * The account name the user chose; empty until then, when ini_account is shown.
         */
        private String account;
        private String ini_account;
        private String telephone;
        private String introduction;
        private String balance;
        private String today;
        private String week;
        private String month;
        private String total;
        private int beCollectedNum;
        /**
         * is_vipmember and is_vip are separate flags, each with its own end time; reading one says
         * nothing about the other.
         */
        private int is_vipmember;
        private String vipmember_endtime;
        private int is_vip;
        private String vip_endtime;
        /**
         * 1 when teenager mode is on.
         */
        private int youth_model;
        /**
         * Null when the counts were not filled, so check it before reaching into buyer or seller.
         */
        private MessageBean message;

        public String getNickname() {
            return nickname;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getSex() {
            return sex;
        }

        public String getAccount() {
            return account;
        }

        /**
         * The one setter of DataBean: it lets the account name be replaced in place, and no other
         * profile field can be changed this way.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public String getIni_account() {
            return ini_account;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getBalance() {
            return balance;
        }

        public String getToday() {
            return today;
        }

        public String getWeek() {
            return week;
        }

        public String getMonth() {
            return month;
        }

        public String getTotal() {
            return total;
        }

        public int getBeCollectedNum() {
            return beCollectedNum;
        }

        public int getIs_vipmember() {
            return is_vipmember;
        }

        public String getVipmember_endtime() {
            return vipmember_endtime;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        public int getYouth_model() {
            return youth_model;
        }

        public MessageBean getMessage() {
            return message;
        }

        /**
         * The unread counts: total, and those of each order and goods state for the renter and the
         * seller.
         */
        public static class MessageBean {

            /**
             * The overall unread count, held apart from the per-state counts; nothing here sums
             * them, so it need not equal their total.
             */
            private int total;
            private BuyerBean buyer;
            private SellerBean seller;

            public int getTotal() {
                return total;
            }

            public BuyerBean getBuyer() {
                return buyer;
            }

            public SellerBean getSeller() {
                return seller;
            }

            /**
             * The renter side carries only order counts, no goods counts.
             */
            public static class BuyerBean {

                private OrderBean order;

                public OrderBean getOrder() {
                    return order;
                }
            }

            /**
             * The seller side has both order and goods counts; either branch may be null on its
             * own.
             */
            public static class SellerBean {

                private OrderBean order;
                private GoodsBean goods;

                public OrderBean getOrder() {
                    return order;
                }

                public GoodsBean getGoods() {
                    return goods;
                }
            }

            /**
             * Reused by BuyerBean and SellerBean, so what each count means depends on which side
             * holds it.
             */
            public static class OrderBean {

                private int finish_num;
                private int rent_num;
                private int refund_num;

                public int getFinish_num() {
                    return finish_num;
                }

                public int getRent_num() {
                    return rent_num;
                }

                public int getRefund_num() {
                    return refund_num;
                }
            }

            /**
             * Goods counts kept apart per state; each is a plain int that reads 0 when not filled.
             */
            public static class GoodsBean {

                private int verify_num;
                private int refuse_num;
                private int sale_num;
                private int down_num;

                public int getVerify_num() {
                    return verify_num;
                }

                public int getRefuse_num() {
                    return refuse_num;
                }

                public int getSale_num() {
                    return sale_num;
                }

                public int getDown_num() {
                    return down_num;
                }
            }
        }
    }
}

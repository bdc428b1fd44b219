/*
 * getData gives the paging counts and one ListBean per blacklisted renter, known by buyer_id, with
 * a nickname and an image URL.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's blacklist of renters.
 */
public class BlackListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count, total and totalPage are stored as received; none is computed from list.
         */
        private int count;
        private int total;
        private int totalPage;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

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

            private int buyer_id;
            private String nickname;
            private String img_url;
            /**
             * A long number here, where the other beans keep create_time as text, so turning it
             * into a date is left to the caller.
             */
            private long create_time;

            public int getBuyer_id() {
                return buyer_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getImg_url() {
                return img_url;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}

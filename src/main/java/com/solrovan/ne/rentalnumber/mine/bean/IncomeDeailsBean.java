package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * A page of the seller's goods, each with its income of the day, the week and the month.
 */
public class IncomeDeailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count_limit;
        private int pages;
        /**
         * The labels of the periods, in the order of each goods' income entries.
         */
        private List<String> time_title;
        private List<ListBean> list;

        public int getCount_limit() {
            return count_limit;
        }

        public int getPages() {
            return pages;
        }

        public List<String> getTime_title() {
            return time_title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            /**
             * Day, week and month, in that order.
             */
            private List<IncomeItemBean> income;

            public String getTitle() {
                return title;
            }

            public List<IncomeItemBean> getIncome() {
                return income;
            }

            public static class IncomeItemBean {

                private String goods_profit;

                public String getGoods_profit() {
                    return goods_profit;
                }
            }
        }
    }
}

package com.solrovan.ne.rentalnumber.issue.bean;

import java.util.List;

/**
 * The regions of a game, or the servers of one region: the same reply for both.
 */
public class GoodsRegionListbean {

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
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

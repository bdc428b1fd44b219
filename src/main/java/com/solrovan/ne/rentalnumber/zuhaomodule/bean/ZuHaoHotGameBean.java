package com.solrovan.ne.rentalnumber.zuhaomodule.bean;

import java.util.List;

/**
 * The sections of the hot-games page, each a titled grid of games.
 */
public class ZuHaoHotGameBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * Passed back with a tap to tell the sections apart.
         */
        private String type;
        private List<HotGameSortData> list;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<HotGameSortData> getList() {
            return list;
        }
    }
}

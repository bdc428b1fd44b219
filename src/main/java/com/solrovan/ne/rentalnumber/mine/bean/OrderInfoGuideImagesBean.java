package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The pages of the guide shown on the order page.
 */
public class OrderInfoGuideImagesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}

package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class HomeBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img_url;
        /**
         * What a tap opens: 5 location_url outside the app, 4 and 6 location_url in a web view, 7
         * an article by id; any other value a game list.
         */
        private int location_type;
        private String location_url;
        private String goods_name;

        public String getImg_url() {
            return img_url;
        }

        public int getLocation_type() {
            return location_type;
        }

        public String getLocation_url() {
            return location_url;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}

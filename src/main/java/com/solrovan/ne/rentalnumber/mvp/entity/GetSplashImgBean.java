/*
 * Has two levels named data. The outer DataBeanX holds a start_refresh string and a list of
 * DataBean entries, each with a title, a location URL and an image URL. Only getters exist, and an
 * unset list reads as null rather than empty.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

import java.util.List;

public class GetSplashImgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String start_refresh;
        private List<DataBean> data;

        public String getStart_refresh() {
            return start_refresh;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean {

        private String title;
        private String location_url;
        private String img_url;

        public String getTitle() {
            return title;
        }

        public String getLocation_url() {
            return location_url;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}

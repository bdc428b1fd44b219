/*
 * Holds the home tabs as a list of entries with an id, a name, an image URL and a type. It has
 * getters only, so its fields get values just by reflection, as a JSON parser sets them, and
 * absent keys stay 0 or null.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class HomeTabBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String img_url;
        /**
         * "phone", "pc", "video" or "booster".
         */
        private String type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getType() {
            return type;
        }
    }
}

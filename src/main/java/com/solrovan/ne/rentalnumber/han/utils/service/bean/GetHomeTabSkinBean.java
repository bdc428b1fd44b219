/*
 * Describes a home tab skin reply: a string code, then data with the show_time and is_refresh ints
 * and a list of named entries, each with a list of string values. A missing data key leaves it
 * null, so read code first.
 */
package com.solrovan.ne.rentalnumber.han.utils.service.bean;

import java.util.List;

public class GetHomeTabSkinBean {

    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int show_time;
        private int is_refresh;
        private List<DataBean> data;

        public int getShow_time() {
            return show_time;
        }

        public int getIs_refresh() {
            return is_refresh;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            /**
             * Several strings per name, kept in the order the reply lists them.
             */
            private List<String> value;

            public String getName() {
                return name;
            }

            public List<String> getValue() {
                return value;
            }
        }
    }
}

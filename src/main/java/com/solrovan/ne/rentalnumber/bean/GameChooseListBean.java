package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

/**
 * The optional attributes of a game that the screen filter offers, each with its values.
 */
public class GameChooseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type -1 is skipped; 7 and 8 switch on the ban and deposit rows of the filter.
     */
    public static class DataBean {

        private int type;
        private String name;
        private int is_checkbox;
        private int acronym_order;
        private List<ValueBean> value;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getIs_checkbox() {
            return is_checkbox;
        }

        public int getAcronym_order() {
            return acronym_order;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {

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

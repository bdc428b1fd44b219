package com.solrovan.ne.rentalnumber.issue.bean;

import java.util.List;

/**
 * The attribute groups of a game (e.g. heroes, skins) with their values.
 */
public class GameAttributeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String keyword;
        /**
         * 1 lets several values be chosen, 0 only one.
         */
        private int is_checkbox;
        /**
         * 1 sorts and indexes the values by the first letter of their pinyin.
         */
        private int acronym_order;
        private List<ValueListBean> value_list;

        public String getName() {
            return name;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getIs_checkbox() {
            return is_checkbox;
        }

        public int getAcronym_order() {
            return acronym_order;
        }

        public List<ValueListBean> getValue_list() {
            return value_list;
        }

        public static class ValueListBean {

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

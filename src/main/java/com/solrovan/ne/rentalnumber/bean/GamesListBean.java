/*
 * Holds a reply's region list as a two-level tree. Each region has an id, a name and child entries
 * of the same id-and-name shape. Only getters exist, so values come from parsing.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class GamesListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RegionListBean> region_list;

        public List<RegionListBean> getRegion_list() {
            return region_list;
        }

        public static class RegionListBean {

            private int id;
            private String name;
            private List<ChildBean> child;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Stays null when the reply sends no children for a region, because nothing here
             * supplies a default.
             */
            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {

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
}

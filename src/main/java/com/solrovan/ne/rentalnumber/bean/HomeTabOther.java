/*
 * Wraps one tab's games two levels deep, data then game_list, and each game has an id, a name and
 * an image URL. A reader must check both data and game_list for null, since a missing key leaves
 * them unset.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

/**
 * The games of one home tab (mobile, PC or video games).
 */
public class HomeTabOther {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GameListBean> game_list;

        public List<GameListBean> getGame_list() {
            return game_list;
        }

        public static class GameListBean {

            private int id;
            private String name;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}

/*
 * Holds a list of entries, each pairing a title with an article_url. Only getters exist, so
 * parsing fills them.
 */
package com.solrovan.ne.rentalnumber.bean;

import java.util.List;

public class ComProblemBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String article_url;

        public String getTitle() {
            return title;
        }

        public String getArticle_url() {
            return article_url;
        }
    }
}

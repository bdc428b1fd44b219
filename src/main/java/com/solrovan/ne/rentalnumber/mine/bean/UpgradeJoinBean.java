/*
 * Carries the partner contacts: one WeChat QR image URL, then lists of e-mail addresses, buyer QQ
 * numbers, seller QQ numbers and QQ service numbers, each of which may hold several entries or be
 * null when never filled.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The contacts for becoming a partner: a WeChat QR image, e-mail addresses and QQ numbers.
 */
public class UpgradeJoinBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single value, unlike the lists below.
         */
        private String wx_url;
        private List<String> email;
        private List<String> buyer_qq;
        private List<String> seller_qq;
        private List<String> qq_service;

        public String getWx_url() {
            return wx_url;
        }

        public List<String> getEmail() {
            return email;
        }

        public List<String> getBuyer_qq() {
            return buyer_qq;
        }

        public List<String> getSeller_qq() {
            return seller_qq;
        }

        public List<String> getQq_service() {
            return qq_service;
        }
    }
}

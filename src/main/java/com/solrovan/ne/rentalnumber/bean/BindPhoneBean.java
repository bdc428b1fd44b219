/*
 * Holds the data part of a phone-binding answer: the account id, its token and the profile fields.
 * It has no setters or constructor, so values only arrive when a reply is parsed into it by field
 * name.
 */
package com.solrovan.ne.rentalnumber.bean;

public class BindPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String token;
        private String telephone;
        private String nickname;
        private String img_url;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}

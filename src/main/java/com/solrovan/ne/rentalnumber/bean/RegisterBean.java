/*
 * Keeps the reply's code and msg beside data, which nests the session token and an InfoBean with
 * the user's id, telephone, nickname and image URL. Nothing here ensures data is set, so a reply
 * without a data key leaves it null.
 */
package com.solrovan.ne.rentalnumber.bean;

/**
 * The reply of a login or a registration: the session token and the user.
 */
public class RegisterBean {

    /**
     * The code is a string, so it is compared with equals against an expected value, not as a
     * number.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private InfoBean info;

        public String getToken() {
            return token;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private int id;
            private String telephone;
            private String nickname;
            private String img_url;

            public int getId() {
                return id;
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
}

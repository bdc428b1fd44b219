package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The reasons a renter can give for a refund or a complaint, each with its example images.
 */
public class DrawBackReasonBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private List<String> img;

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }
    }
}

/*
 * Holds a reply as public fields: an int code, a message and one record of id, title, content and
 * create_time.
 */
package com.solrovan.ne.rentalnumber.issue.bean;

public class GetVipExclusiveBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String title;
        public String content;
        public String create_time;
    }
}

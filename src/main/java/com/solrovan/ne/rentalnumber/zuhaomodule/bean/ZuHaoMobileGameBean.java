/*
 * Response envelope holding a code string, a msg string and a data object. The nested static
 * MobileGameListData carries two lists: hot_list of MobileGameHotData and data_list of
 * MobileGameSortData. Nothing is checked, so data and either list stay null when absent.
 */
package com.solrovan.ne.rentalnumber.zuhaomodule.bean;

import java.util.List;

public class ZuHaoMobileGameBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called.
     */
    private MobileGameListData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MobileGameListData getData() {
        return data;
    }

    public void setData(MobileGameListData data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and filled without an enclosing ZuHaoMobileGameBean instance.
     */
    public static class MobileGameListData {

        private List<MobileGameHotData> hot_list;
        private List<MobileGameSortData> data_list;

        public List<MobileGameHotData> getHot_list() {
            return hot_list;
        }

        public void setHot_list(List<MobileGameHotData> hot_list) {
            this.hot_list = hot_list;
        }

        public List<MobileGameSortData> getData_list() {
            return data_list;
        }

        public void setData_list(List<MobileGameSortData> data_list) {
            this.data_list = data_list;
        }
    }
}

package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The signed order string that starts an Alipay payment.
 */
public class RechargeAlipayBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

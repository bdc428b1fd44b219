package com.solrovan.ne.rentalnumber.bean;

/**
 * The envelope of every ApiService answer: a string code (ApiEndpoints.errorCode40000 on success),
 * a message for the user and the payload. The payload stays untyped; screens serialise the whole
 * result again and parse it as their own bean to read it.
 */
public class BaseResultData {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

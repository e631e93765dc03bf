/*
 * Generic envelope for API replies, where T is the payload type. code is a String, so the success
 * value is matched as text.
 */
package com.obrevo.baselibrary.net;

/**
 * 接口返回的统一结构，code为"111111"时成功
 */
public class BaseResponseBean<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

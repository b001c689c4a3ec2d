/*
 * A pair of a String code and a message, set once in the constructor and only read afterwards.
 */
package com.melrotix.hongma.entity;

public class AliPayEvent {
    private String code;
    private String msg;

    public AliPayEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

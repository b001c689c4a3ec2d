/*
 * An immutable pair of an int code and a message, fixed in the constructor because the class has
 * no setters.
 */
package com.melrotix.hongma.entity;

public class WeixinPayEvent {
    private int code;
    private String msg;

    public WeixinPayEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

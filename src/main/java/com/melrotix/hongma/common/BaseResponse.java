package com.melrotix.hongma.common;

/**
 * The server's envelope {code, msg, success, data}. Success is the server's success flag, not
 * the code: an accepted live-room application comes back with code 0.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', success=" + success + ", data=" + data + "}";
    }
}

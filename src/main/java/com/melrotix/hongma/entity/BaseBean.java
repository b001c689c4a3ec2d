/*
 * The status fields code, msg and success, which subclasses such as ChargeListBean extend with
 * their own data. Success is stored apart from code, so a caller has to decide which of the two to
 * check.
 */
package com.melrotix.hongma.entity;

public class BaseBean {
    private String msg;
    private int code;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

/*
 * Pairs a code string with a second string field named android; both are plain settable values
 * that stay null until set.
 */
package com.melrotix.hongma.entity;

public class RecommendCode {
    private String code;
    private String android;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}

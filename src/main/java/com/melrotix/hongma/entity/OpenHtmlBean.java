/*
 * Extends BaseBean with one data string and its getter and setter.
 */
package com.melrotix.hongma.entity;

public class OpenHtmlBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

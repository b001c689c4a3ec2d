/*
 * Holds one order number string, read and written only through its getter and setter.
 */
package com.melrotix.hongma.entity;

public class Duihuan {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

/*
 * Carries a pay type and an order number, both as strings, with plain getters and setters and no
 * checks on either value.
 */
package com.melrotix.hongma.entity;

public class H5PlaceOrderBean {
    private String payType;
    private String orderNo;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

/*
 * Pairs a String payload with an int pay type. The pay type reads as 0 when never set, and the
 * payload reads as null.
 */
package com.melrotix.hongma.entity;

public class PayIntegral {

    private String data;

    private int payType;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}

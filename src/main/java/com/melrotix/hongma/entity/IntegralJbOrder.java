/*
 * Inherits every field of Consume.RecordsBean and adds a paySn string with its getter and setter.
 */
package com.melrotix.hongma.entity;

public class IntegralJbOrder extends Consume.RecordsBean {
    private String paySn;

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }
}

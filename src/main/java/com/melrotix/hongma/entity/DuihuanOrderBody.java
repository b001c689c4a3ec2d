/*
 * Carries a remarks string and an int seller id through plain accessors that do no validation.
 */
package com.melrotix.hongma.entity;

public class DuihuanOrderBody {

    private String remarks;
    /**
     * Primitive int, so a seller id that is never set reads as 0.
     */
    private int sellerId;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }
}

/*
 * Pairs a seller's int id with its name, each read and written through a plain getter and setter.
 */
package com.melrotix.hongma.entity;

public class ComplaintableStore {
    private int sellerId;
    private String sellerName;

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}

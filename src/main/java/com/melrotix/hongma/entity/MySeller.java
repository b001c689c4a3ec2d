/*
 * Holds a seller's int id, name and logo string with plain accessors; the same three fields also
 * appear in NearStore.RecordsBean, which adds an address.
 */
package com.melrotix.hongma.entity;

public class MySeller {
    private int sellerId;
    private String sellerName;
    private String sellerLogo;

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

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }
}

/*
 * Describes one seller as four strings: name, logo, address and creation time, each null until its
 * setter is called. None of them is parsed or validated, so the creation time stays in whatever
 * text form it was given.
 */
package com.melrotix.hongma.entity;

public class ShareSeller {
    private String sellerName;
    private String sellerLogo;
    private String address;
    private String createTime;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
